/*
 * Ad view set up from a position's config: it passes every argument unchanged to BaseAdView, then
 * overrides adCode with 45.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

public class PositionAdView extends BaseAdView {
    /**
     * 根据广告位进行初始化
     *
     * @param context
     */
    public PositionAdView(Context context, AdLoaderListener adListener, PositionConfigBean.PositionConfigItem config, AdSettings s, AdShowOptions options, String key) {
        super(context, adListener, config, s, options, key);
        adCode = 45;
    }
}
