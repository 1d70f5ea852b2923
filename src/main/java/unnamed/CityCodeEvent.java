/*
 * Immutable event carrying one city code.
 */
package unnamed;

public class CityCodeEvent {
    public final String cityCode;

    public CityCodeEvent(String cityCode) {
        this.cityCode = cityCode;
    }
}
