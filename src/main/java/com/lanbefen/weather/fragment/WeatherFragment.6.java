package com.lanbefen.weather.fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.weather.R;
import com.lanbefen.weather.adapter.MainSectionsPagerAdapter;
import com.lanbefen.weather.view.FloatAdView;
import com.lanbefen.weather.view.FloatAdView2;
import unnamed.AdConfig;
import unnamed.AppConfig;
import unnamed.AppConfigChecker;
import unnamed.AppState;
import unnamed.LocationPermissionHelper;
import unnamed.LocationStatusChecker;
import unnamed.StatusBarHelper;
import unnamed.StatusBarHelper2;
import unnamed.StringKeys;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public static int currentCityIndex;
    public String currentCityName = "";

    public TextView addressText;
    public TextView cityNameText;
    public TextView cityHintText;
    public TextView cityTitleText;
    public ImageView fontSettingIcon;

    public View backgroundView;
    public View addCityButton;
    public View locationIcon;
    public View errorView;
    public View shareButton;

    public MainSectionsPagerAdapter pagerAdapter;

    public FloatAdView floatAdView;
    public FloatAdView bottomFloatAd;
    public FloatAdView2 floatAdView2;
    public boolean isLightTheme = true;
    public RelativeLayout headerLayout;
    public RelativeLayout backLayout;
    public LocationPermissionHelper dataHelper;

    public final Fragment getPageFragment(int position) {
        return pagerAdapter != null ? pagerAdapter.getItem(position) : null;
    }

    public void refreshInfoAd() {
        floatAdView2.refresh();
    }

    public void updateLocationView() {
        if (AdConfig.instance.isAdEnabled()){
            backLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
            AppState.statusBarLight = true;
            StatusBarHelper.setLightStatusBar(getActivity(), AppState.statusBarLight);
        }

    }

    public void updateFloatAdPosition(int xOffset, int yOffset) {
        if (floatAdView != null) {
            floatAdView.updatePosition(xOffset, 1);
        }
        if (bottomFloatAd != null) {
            bottomFloatAd.updatePosition(xOffset, 2);
        }
    }

    public void applyTheme(boolean isLight) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || !isAdded()) {
            return;
        }
        // Light header when the city is flagged or the config matches one of these keys
        if (AppState.cityFlags.get(currentCityName) == Boolean.TRUE ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key(""))) ||
                (AppConfig.getInstance().getValue().equals(StringKeys.key("")))) {
            isLight = true;
        } else {
            isLight = false;
        }
        if (AppConfig.getInstance().getValue().equals(StringKeys.key(""))||AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            if (AppState.cityFlags.get(currentCityName) == Boolean.TRUE) {
                isLight = true;
            } else {
                isLight = false;
            }
        }
        if (backgroundView.getAlpha() > 0.5) {
            isLight = true;
        }
        if (AppConfig.getInstance().getValue().equals(StringKeys.key(""))||AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            if(AppState.cityFlags.get(currentCityName) == Boolean.TRUE){
                isLight = true;
            }
            if (backgroundView.getAlpha() > 0.5) {
                isLight = false;
            }
        }
        if (AppConfig.getInstance().getValue().equals(StringKeys.key("")) || AppConfig.getInstance().getValue().equals(StringKeys.key("")) || AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            if (getActivity() != null) {
                StatusBarHelper2.setLightStatusBar(getActivity(), false);
            }
            isLight = false;
        }
        if(LocationStatusChecker.isBlocked()){
            isLight = false;
        }
        isLightTheme = isLight;
        StatusBarHelper2.setLightStatusBar(requireActivity(), isLight);
        if (isLight) {
            addressText.setTextColor(getResources().getColor(R.color.city_color));
            cityNameText.setTextColor(getResources().getColor(R.color.city_address_color));
            cityHintText.setTextColor(getResources().getColor(R.color.city_address_color));
            cityTitleText.setTextColor(getResources().getColor(R.color.city_address_color));
            locationIcon.setBackgroundResource(R.drawable.ic_location);
            errorView.setBackgroundResource(R.drawable.ic_index_setting_0);
            if (shareButton != null) {
                shareButton.setBackgroundResource(R.drawable.ic_wechat_share_white);
            }
            if (!(AppConfigChecker.instance.isLoaded() && AppConfigChecker.instance.isAvailable(requireActivity()))) {
                locationIcon.setBackgroundResource(R.drawable.ic_location_fail);
            }
            addCityButton.setBackgroundResource(R.drawable.ic_add);//添加城市图标
            fontSettingIcon.setImageResource(R.drawable.ic_font_setting1_white);//字体设置图标

        } else {
            addressText.setTextColor(getResources().getColor(R.color.city_color_dark));
            cityNameText.setTextColor(getResources().getColor(R.color.city_address_color_dark));
            cityHintText.setTextColor(getResources().getColor(R.color.city_address_color_dark));
            cityTitleText.setTextColor(getResources().getColor(R.color.city_address_color_dark));
            locationIcon.setBackgroundResource(R.drawable.ic_location_black);
            errorView.setBackgroundResource(R.drawable.ic_index_setting_black);
            if (shareButton != null) {
                shareButton.setBackgroundResource(R.drawable.ic_wechat_share);
            }
            if (!(AppConfigChecker.instance.isLoaded() && AppConfigChecker.instance.isAvailable(requireActivity()))) {
                locationIcon.setBackgroundResource(R.drawable.ic_location_fail_black);
            }
            addCityButton.setBackgroundResource(R.drawable.ic_add_black);
            fontSettingIcon.setImageResource(R.drawable.ic_font_setting1);


        }
        updateIndicator(currentCityIndex);
        if (AppConfig.getInstance().getValue().equals(StringKeys.key("")) ||
                AppConfig.getInstance().getValue().equals(StringKeys.key(""))) {
            StatusBarHelper2.setLightStatusBar(requireActivity(), false);
        }//更新状态栏颜色
    }

}
