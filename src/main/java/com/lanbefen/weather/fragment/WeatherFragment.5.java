package com.lanbefen.weather.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.weather.setting.SettingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.DeviceInfo;
import unnamed.EventReporter;
import unnamed.FeatureState;
import unnamed.JsonKeys;
import unnamed.PageEventLogger;
import unnamed.PreferenceStore;
import unnamed.RxViews;
import unnamed.StateHolder;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {
    public TextView temperatureText;
    public PopupWindow morePopupWindow;
    public RelativeLayout settingLayout;
    public RelativeLayout calendarLayout;
    public static int currentCityIndex;
    public int cityIndex;
    public LinearLayout errorLayout2;
    public AppSettings dataHelper;
    public ImageView closeIcon;
    public RelativeLayout errorLayout;
    public FrameLayout alertFrame;
    public LinearLayout backButtonNews;
    public View shareButton;
    public View anchorView;
    public View errorView;
    public boolean stateFlag;

    @SuppressLint("CheckResult")
    public final void setListeners() {
        settingLayout.setOnClickListener(new View.OnClickListener() {
            /**
             * Method invoked whenever a click event happens.
             *
             * @param v View triggering the click.
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventReporter.track(
                        JsonKeys.key(""),
                        JsonKeys.key(""),
                        JsonKeys.key(""),
                        JsonKeys.key(""),
                        JsonKeys.key("")
                );
                requireActivity().startActivity(new Intent(requireContext(), SettingActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        errorView.setOnClickListener(new View.OnClickListener() {
            /**
             * Method invoked whenever a click event happens.
             *
             * @param v View triggering the click.
             */
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PageEventLogger.track(JsonKeys.key(""));
                StateHolder.session.isActive();
                EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
                EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (shareButton != null) {
            shareButton.setOnClickListener(view -> {
                onShareClick(view);
            });
        }

        errorLayout.setOnClickListener(view -> {
            PageEventLogger.track(JsonKeys.key(""));
            ARouter.getInstance().build(JsonKeys.key(""))
                    .withBoolean(JsonKeys.key(""), true)
                    .withBoolean(JsonKeys.key(""), true)
                    .withString(JsonKeys.key(""), JsonKeys.key(""))
                    .navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        RxViews.clicks((alertFrame))
                .throttleFirst(2, TimeUnit.SECONDS) // 2秒内只能点击一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        EventReporter.track(
                                JsonKeys.key(""),
                                JsonKeys.key(""),
                                JsonKeys.key(""),
                                JsonKeys.key(""),
                                JsonKeys.key("")
                        );

                        EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
                        ARouter.getInstance().build(Uri.parse(JsonKeys.key("")))
                                .navigation();

                        PageEventLogger.track(JsonKeys.key(""));
                        if (dataHelper != null) {
                            dataHelper.invoke();
                        }

                        EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));

                    }
                });

        backButtonNews.setOnClickListener(view -> {
            onPopupClick(view);
        });

        calendarLayout.setOnClickListener(view -> {
            onAdClick(view);
        });


        if (!PreferenceStore.contains(JsonKeys.key("")) &&
                (DeviceInfo.getId().equals(JsonKeys.key("")) || (DeviceInfo.getId().equals(JsonKeys.key("")) && !AppConfig.debugEnabled) || DeviceInfo.getId().equals(JsonKeys.key(""))) &&
                FeatureState.instance.isEnabled() && PreferenceStore.getInt(JsonKeys.key("")) < 4) {
            errorLayout2.setVisibility(View.VISIBLE);
            EventReporter.track(JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""), JsonKeys.key(""));
        }

        errorLayout2.setOnClickListener(view -> {
            if (!DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key("")) && !DeviceInfo.getId().equals(JsonKeys.key(""))) {
                if (DeviceInfo.getId().equals(JsonKeys.key(""))) {

                }
            }
            String route;
            if (DeviceInfo.getId().equals(JsonKeys.key(""))) {
                route = "";
            } else {
                route = "";
            }

            ARouter.getInstance().build(JsonKeys.key(route)).navigation();

            EventReporter.track(
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key(""),
                    JsonKeys.key("")
            );
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });

        closeIcon.setOnClickListener(view -> {
            onMenuClick(view);
        });

        anchorView.setOnClickListener(view -> {
            onClickWeather(view);
        });

    }

}
