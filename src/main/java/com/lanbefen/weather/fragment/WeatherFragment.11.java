package com.lanbefen.weather.fragment;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;
import unnamed.AppState;
import unnamed.CurrentCityProvider;
import unnamed.StringKeys;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public View dividerView;
    public CustomNoScrollViewPager contentPager;
    public FrameLayout loadingFrame;
    public String lastLocation = "";
    public float scrollOffset = 0.0F;

    public void onScrolled(int dy) {
        float offset = dy;
        float progress = 1.0F * offset / ScreenUtils.getAppScreenHeight();
        if (loadingFrame == null) return;

        // Background color depends on the current city
        if (!CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))
                && !CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
            if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
            } else if (!CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))
                    && !CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                } else if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                } else if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                } else if (CurrentCityProvider.getCurrentCity().equals(StringKeys.getString(""))) {
                    dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
                }
            } else {
                dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
            }
        } else {
            dividerView.setBackgroundColor(Color.parseColor(StringKeys.getString("")));
            progress = offset * 2.3F / ScreenUtils.getAppScreenHeight();
        }

        dividerView.setAlpha(progress);

        if (contentPager != null) {
            contentPager.setNoScroll(dy > 120);
        }
        if (
                (scrollOffset < 0.5 && progress < 0.5) ||
                        (scrollOffset > 0.5 && progress > 0.5)
        ) {
            scrollOffset = progress;
            return;
        }
        scrollOffset = progress;
        if (progress > 0.5) {
            applyTheme(true);
        } else {
            applyTheme(AppState.cityFlagMap.get(lastLocation) == Boolean.TRUE);
        }
    }

    public final void noOp() {}
}
