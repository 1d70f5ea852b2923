/*
 * Holds a device id set from outside; getId returns an empty string until one is set.
 */
package unnamed;

public class DeviceInfo {
    private static String deviceId;

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getId() {
        return deviceId == null ? "" : deviceId;
    }
}
