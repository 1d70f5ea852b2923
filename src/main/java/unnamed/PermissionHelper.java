/*
 * Reports whether the device location setting is on, using LocationManagerCompat on the location
 * service of the given context.
 */
package unnamed;

import android.content.Context;

import androidx.core.location.LocationManagerCompat;

public class PermissionHelper {

    public static boolean isLocationEnabled(Context context) {
        return LocationManagerCompat.isLocationEnabled((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }
}
