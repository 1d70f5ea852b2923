package com.lanbefen.weather.fragment;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.weather.R;
import com.lanbefen.weather.adapter.MainSectionsPagerAdapter;
import com.lanbefen.weather.model.bean.CityInfoBean;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import unnamed.AppSettings;
import unnamed.StringKeys;
import unnamed.PageEventLogger;
import unnamed.CityConfig;
import unnamed.DelayedTaskScheduler;
import unnamed.EventReporter;
import unnamed.StatusBarHelper;
import unnamed.UserSession;
import unnamed.AppConfig;
import unnamed.PreferenceStore;
import unnamed.DataStore;
import unnamed.SessionHolder;
import unnamed.LocationEvent;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public View anchorView;
    public static List<CityInfoBean> cityInfoList;
    public CustomNoScrollViewPager contentPager;
    public LinearLayout tabLayout;
    public FrameLayout alertFrame;
    public LinearLayout dotsLayout;
    public ImageView refreshIcon;

    public PopupWindow popupWindow;
    public LottieAnimationView lottieView;
    public RotateAnimation rotateAnimation;
    public ConstraintLayout constraintLayout;
    public TextView weatherDescText;

    public static int selectedCityIndex;
    public int refreshCount;
    public int loadState;
    public boolean hasLocationPermission = true;
    public boolean isLightTheme = true;
    public boolean isFirstLoad = true;

    public ArrayList<Fragment> fragments;
    public MainSectionsPagerAdapter pagerAdapter;
    public AppSettings weatherConfig;

    public String locationName;

    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (getHostActivity() != null && getHostActivity().getWindow() != null) {
            StatusBarHelper.applyStatusBarStyle(getHostActivity(),
                    AppConfig.lightStatusBar);
        }

    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        boolean skipRefresh = false;
        if (!z) {
            DataStore.putString(
                    StringKeys.resolve(""),
                    "");
            DataStore.putString(
                    StringKeys.resolve(""),
                    "");
            DelayedTaskScheduler.cancel(refreshRunnable);
        } else {
            if (UserSession.current.isLoggedIn() && !PreferenceStore.contains(StringKeys.resolve(""))) {
                skipRefresh = true;
            }
            if (!skipRefresh) {
                DelayedTaskScheduler.postDelayed(refreshRunnable, 3000L);
            }
            if (CityConfig.getCityConfig()
                    .getCityCode()
                    .equals(StringKeys.resolve(""))|| CityConfig.getCityConfig().getCityCode().equals(StringKeys.resolve(""))|| CityConfig.getCityConfig()
            .getCityCode().equals(StringKeys.resolve(""))) {
                DataStore.putString(
                        StringKeys.resolve(""),
                        "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTvLocation(LocationEvent locationEvent) {
        locationEvent.reload();
        throw null;
    }

    /**
     * Slides the alert frame one step and reschedules itself until it is fully shown or hidden
     */
    public final void animateSlidingLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.alertFrame.getLayoutParams();
        if (this.loadState != 1) {
            layoutParams.topMargin -= this.refreshCount / 10;
        } else {
            layoutParams.topMargin += this.refreshCount / 10;
        }
        if (layoutParams.topMargin < (-this.refreshCount) || layoutParams.topMargin > 0) {
            mainHandler.removeMessages(101);
            this.loadState = this.loadState == 0 ? 1 : 0;
            layoutParams.topMargin = this.loadState != 0 ? -this.refreshCount : 0;
            this.alertFrame.setLayoutParams(layoutParams);
            return;
        }
        this.alertFrame.setLayoutParams(layoutParams);
        this.mainHandler.sendEmptyMessageDelayed(101, 10);
    }

    /**
     * Update pager adapter with current city data
     */
    public final void updatePagerAdapter() {
        if (cityInfoList == null || cityInfoList.size() == 0 || fragments == null) {
            return;
        }
        if (pagerAdapter == null) {
            pagerAdapter = new MainSectionsPagerAdapter(getChildFragmentManager());
            contentPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        contentPager.setCurrentItem(selectedCityIndex, false);
        updatePageIndicator(fragments.size(), selectedCityIndex);
    }

    public void setDataHelper(AppSettings dataHelperSp) {
        this.weatherConfig = dataHelperSp;
    }


    public final void showUpdateResult(boolean noCity) {
        if (checkLocationPermission()) return;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringKeys.resolve(""));
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(
                StringKeys.resolve("")));
        simpleDateFormat.format(new Date(System.currentTimeMillis()));
        dotsLayout.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.VISIBLE);
        if (this.rotateAnimation != null) {
            refreshIcon.clearAnimation();
            refreshIcon.setImageResource(isLightTheme ? R.drawable.ic_loading_success : R.drawable.ic_loading_success_black);
            refreshIcon.setVisibility(View.INVISIBLE);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setAnimation(StringKeys.resolve(""));
            lottieView.欚矘襵欚聰欚襵纒纒襵矘襵欚();
            weatherDescText.setText(StringKeys.resolve(""));
            new Handler().postDelayed(this::updateHeaderView, 1500);
        } else {
            refreshIcon.setVisibility(View.GONE);
            weatherDescText.setText(locationName);
        }
    }

    public void checkActivity() {
        getHostActivity();
    }

    /**
     * Update the page indicator dots
     */
    public final void updatePageIndicator(int pageCount, int selectedPosition) {
        if (!isAdded()) {
            return;
        }
        tabLayout.removeAllViews();

        if (pageCount <= 1) return;

        int dotSize = getResources().getDimensionPixelSize(R.dimen.cpt_5dp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
        params.rightMargin = (int) (dotSize * 1.6);

        Context context = getContext();
        if (context == null) return;

        for (int i = 0; i < pageCount; i++) {
            View indicator = new View(context);

            int drawableRes;
            if (i == selectedPosition) {
                drawableRes = isLightTheme ? R.drawable.corner_12_solid_ffffff : R.drawable.corner_12_solid_ff666666;
            } else {
                drawableRes = isLightTheme ? R.drawable.corner_12_solid_66ffffff : R.drawable.corner_12_solid_66666666;
            }

            indicator.setBackgroundResource(drawableRes);
            tabLayout.addView(indicator, params);
        }
    }

    /**
     * Handle page change event
     */
    public final void onPageChanged(int position) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    /**
     * Start loading animation
     */
    public final void startLoadingAnimation() {
        if (checkLocationPermission()) return;
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        dotsLayout.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.VISIBLE);
        refreshIcon.setImageResource(isLightTheme ? R.drawable.ic_loading : R.drawable.ic_loading_black);
        refreshIcon.startAnimation(rotateAnimation);
        weatherDescText.setText(StringKeys.resolve(""));
    }

    /**
     * Show more options popup window
     */
    public final void showMorePopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_more_setting_pop, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            View fontSettingView = popupWindow.getContentView().findViewById(R.id.font_setting);
            View praiseView = popupWindow.getContentView().findViewById(R.id.good_praise);
            View settingLayout = popupWindow.getContentView().findViewById(R.id.setting_layout);
            View fontSettingHelpView = popupWindow.getContentView().findViewById(R.id.view_font_setting_help);
            if (!hasLocationPermission) {
                fontSettingHelpView.setVisibility(View.GONE);
                fontSettingView.setVisibility(View.GONE);
            }

            fontSettingView.setOnClickListener(view2 -> onSettingClick(view2));
            praiseView.setOnClickListener(view2 -> onPraiseClick(view2));
            settingLayout.setOnClickListener(view2 -> {
                PageEventLogger.logEvent(StringKeys.resolve(""));
                SessionHolder.current.reset();
                EventReporter.report(StringKeys.resolve(""), StringKeys.resolve(""),
                        StringKeys.resolve(""), StringKeys.resolve(""),
                        StringKeys.resolve(""), StringKeys.resolve(""),
                        StringKeys.resolve(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(view2);
            });
        }
        popupWindow.showAsDropDown(anchorView, 0, 0);
    }

}
