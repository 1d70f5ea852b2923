/*
 * Sets DeviceInfo's device id from DeviceIdProvider for the given application, which may be null.
 */
package unnamed

import android.app.Application

object PrivacyManager {
    fun setup(application: Application?) {
        DeviceInfo.setDeviceId(DeviceIdProvider.getDeviceId(application))
    }
}
