/*
 * Answers location questions against the application context: whether fine or coarse permission is
 * granted, whether the device location setting is on, and whether the location service holds a
 * valid fix. isBlocked is the negation of the permission check.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.blankj.utilcode.util.Utils;

public class LocationStatusChecker {
    /**
     * Either permission is enough, so a coarse-only grant counts as enabled.
     */
    static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEnabled() {
        return isGranted(Utils.getApp());
    }

    public static boolean isBlocked() {
        return !isEnabled();
    }

    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // A missing system service reads as disabled instead of throwing.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static boolean isLocated() {
        return ModuleServices.getLocationService().getLocation().isValid();
    }
}
