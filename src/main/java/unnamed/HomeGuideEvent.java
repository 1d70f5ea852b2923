/*
 * Event that carries one int type, fixed when it is constructed.
 */
package unnamed;

public class HomeGuideEvent {
    private final int type;

    public HomeGuideEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
