/*
 * getList returns an empty list, and asList copies its varargs into a new list.
 */
package unnamed

object PushListProvider {

    fun getList(): List<String> = emptyList()

    fun asList(vararg items: String): List<String> = items.toList()
}
