package unnamed;

public class LocationPermissionHelper {
}
