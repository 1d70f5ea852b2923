/*
 * Checks and requests fine location permission, and reads or writes the location stored under
 * LocationManager's current key. requestPermission records the simple class name of the calling
 * activity in the shared instance before it asks, so getSource reports which screen asked last.
 * The outcome reaches that activity's onRequestPermissionsResult with REQUEST_LOCATION.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanbefen.location.bean.LocationModel;

public class LocationHelper {

    /**
     * Request code that the activity's permission result must be matched against.
     */
    public static final int REQUEST_LOCATION = 1001;
    private static final LocationHelper instance = new LocationHelper();

    /**
     * Holds an empty string until the first requestPermission call.
     */
    private String source = "";

    public static LocationHelper getInstance() {
        return instance;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns what saveLocation last stored under the current key, or null if nothing was stored.
     */
    public static LocationModel getCachedLocation(Context context) {
        return LocationManager.INSTANCE.getLocation(LocationManager.INSTANCE.getCurrentKey());
    }

    public static void saveLocation(Context context, LocationModel model) {
        LocationManager.INSTANCE.save(LocationManager.INSTANCE.getCurrentKey(), model);
    }

    public static boolean isGranted(Context context) {
        // Only fine location counts here, so a coarse-only grant reads as not granted, unlike
        // LocationStatusChecker.isGranted.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(Context context) {
        return isGranted(context);
    }

    public static void requestPermission(Activity activity, Boolean fromUser) {
        instance.source = activity.getClass().getSimpleName();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }
}
