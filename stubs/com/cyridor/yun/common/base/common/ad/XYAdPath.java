// Stand-in for the ad SDK's ad position (slot id and placement).
package com.cyridor.yun.common.base.common.ad;

public class XYAdPath {
    private final String slotId;
    private final String placement;

    public XYAdPath(String slotId, String placement) {
        this.slotId = slotId;
        this.placement = placement;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getPlacement() {
        return placement;
    }
}
