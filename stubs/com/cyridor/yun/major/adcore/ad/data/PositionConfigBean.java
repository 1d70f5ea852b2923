// Stand-in for the ad SDK's position config bean: an empty config item.
package com.cyridor.yun.major.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
    }
}
