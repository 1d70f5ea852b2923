/*
 * Immutable event that reports a location attempt: whether it is still loading, whether it
 * succeeded, and the index of the city it concerns.
 */
package unnamed;

public class LocationEvent {
    private final boolean loading;
    private final boolean success;
    private final int cityIndex;

    public LocationEvent(boolean loading, boolean success, int cityIndex) {
        this.loading = loading;
        this.success = success;
        this.cityIndex = cityIndex;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    /**
     * Returns the loading value, so it is true exactly when isLoading is.
     */
    public boolean reload() {
        return loading;
    }
}
