package com.lanbefen.weather.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.wedev.tools.fragment.BaseFragment;

import unnamed.StringKeys;

public class CityWeatherFragment extends BaseFragment {

    public String nameCn;
    public int index;
    public ScrollView scrollView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        nameCn = args.getString(StringKeys.getKey(""));
        index = args.getInt(StringKeys.getKey(""));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scrollView = new ScrollView(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView cityView = new TextView(requireContext());
        cityView.setText(nameCn);
        content.addView(cityView);
        content.addView(new View(requireContext()), ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2);
        scrollView.addView(content);
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onOffsetChanged(index));
        return scrollView;
    }

    public void onOffsetChanged(int position) {
        if (scrollView != null && getParentFragment() instanceof WeatherFragment) {
            ((WeatherFragment) getParentFragment()).onScrolled(scrollView.getScrollY());
        }
    }

    public void showEarlyWarning() {
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
