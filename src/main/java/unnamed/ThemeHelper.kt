/*
 * Records whether the system was in night mode when init last ran; isDarkTheme is false until
 * then.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

object ThemeHelper {
    var isDarkTheme = false
        private set

    fun init(resources: Resources) {
        // The night bits are masked first: uiMode 0x21 masks to 0x20 and gives true, while 0x11
        // masks to 0x10 and gives false.
        isDarkTheme = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
