package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** Ad view stand-in: takes the position config and shows no ad. */
public class BaseAdView extends FrameLayout {
    protected int adCode;

    public BaseAdView(Context context, AdLoaderListener adListener, PositionConfigBean.PositionConfigItem config, AdSettings s, AdShowOptions options, String key) {
        super(context);
    }
}
