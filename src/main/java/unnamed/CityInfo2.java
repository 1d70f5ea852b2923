package unnamed;

public class CityInfo2 {
    public final CityListCallback callback;

    public CityInfo2(CityListCallback callback) {
        this.callback = callback;
    }
}
