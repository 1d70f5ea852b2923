/*
 * Reads one string from the app's manifest meta-data; returns null for a null application or
 * missing meta-data.
 */
package unnamed

import android.app.Application
import android.content.pm.PackageManager

object ChannelHelper {
    fun getChannel(application: Application?): String? = application?.run {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.getString(StringKeys.get(""))
    }
}
