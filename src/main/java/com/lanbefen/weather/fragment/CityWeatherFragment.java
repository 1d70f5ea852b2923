/*
 * One page of WeatherFragment's city pager. It picks its city from WeatherFragment.cityList by the
 * index in its arguments, and builds a scrolling column with the city name, a line for hourly
 * weather types and a tall spacer. Scrolling reports the vertical offset to the parent
 * WeatherFragment. The weather is requested at most once, by onCreateView or setUserVisibleHint,
 * whichever finds the view built and the page visible. The loader's callback fills the hourly line
 * from the sticky page data on the default EventBus.
 */
package com.lanbefen.weather.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanbefen.weather.model.bean.CityInfoBean;
import com.wedev.tools.bean.WForecast24HourBean;
import com.wedev.tools.bean.WPageDataBean;
import com.wedev.tools.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import unnamed.CityWeatherLoader;
import unnamed.StringKeys;

public class CityWeatherFragment extends BaseFragment {

    public CityInfoBean city;
    public int index;
    public ScrollView scrollView;
    public TextView hoursView;
    public boolean weatherRequested;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        index = args.getInt(StringKeys.getKey(""));
        // The index must still be valid in the static city list when the page is created, or this
        // get throws.
        city = WeatherFragment.cityList.get(index);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scrollView = new ScrollView(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView cityView = new TextView(requireContext());
        cityView.setText(city.getNamecn());
        content.addView(cityView);
        hoursView = new TextView(requireContext());
        content.addView(hoursView);
        // The spacer is twice the screen height, so the content always outgrows the screen and can
        // scroll; a 2000-pixel screen gives a 4000-pixel spacer.
        content.addView(new View(requireContext()), ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2);
        scrollView.addView(content);
        // View.setOnScrollChangeListener needs API 23.
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onOffsetChanged(index));
        requestWeather();
        return scrollView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set the hint before the view exists; requestWeather then waits for
        // onCreateView to try again.
        requestWeather();
    }

    // The pager marks the page it shows; its city's weather is asked for the first time it is shown.
    private void requestWeather() {
        if (hoursView == null || weatherRequested || !getUserVisibleHint()) {
            return;
        }
        // Set before the request, so later visibility changes do not request again.
        weatherRequested = true;
        // The line shows the 24-hour weather types of the latest sticky WPageDataBean joined by
        // spaces, so types A and B give "A B"; with nothing sticky, getStickyEvent returns null.
        CityWeatherLoader.getInstance().requestWeather(city.getCitycode(), () -> hoursView.setText(TextUtils.join(" ",
                EventBus.getDefault().getStickyEvent(WPageDataBean.class).getForecast24HourWeather().getForecast24HourWeathers()
                        .stream().map(WForecast24HourBean::getWeatherType).toArray())));
    }

    public void onOffsetChanged(int position) {
        // Forwards only once the view exists and the page sits inside a WeatherFragment.
        if (scrollView != null && getParentFragment() instanceof WeatherFragment) {
            ((WeatherFragment) getParentFragment()).onScrolled(scrollView.getScrollY());
        }
    }

    public void showEarlyWarning() {
        if (scrollView != null) {
            // Animates back to the top; before the view exists nothing happens.
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
