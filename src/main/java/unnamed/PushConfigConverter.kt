/*
 * Turns one protobuf push-config item into a Pair of its key and value.
 */
package unnamed

import com.xmiles.tool.protobuf.PushConfigProtobuf

object PushConfigConverter {

    fun convert(item: PushConfigProtobuf.ItemProtobuf): Pair<String, String> = item.key to item.value
}
