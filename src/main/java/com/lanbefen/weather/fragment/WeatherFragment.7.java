package com.lanbefen.weather.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.wedev.tools.fragment.BaseFragment;
import com.wedev.tools.fragment.OubinBaseFragment;
import com.lanbefen.location.bean.LocationModel;
import com.lanbefen.weather.R;
import com.lanbefen.weather.ViewModelFactory;
import com.lanbefen.weather.adapter.MainSectionsPagerAdapter;
import com.lanbefen.weather.model.bean.CityInfoBean;
import com.lanbefen.weather.view.FloatAdView2;
import com.lanbefen.weather.view.viewpager.CustomNoScrollViewPager;
import com.lanbefen.weather.viewmodel.WeatherViewModel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppConfigChecker;
import unnamed.AppState;
import unnamed.CityCodeEvent;
import unnamed.DelayedTaskRunner;
import unnamed.EventTracker;
import unnamed.LocationManager;
import unnamed.StringKeys;

@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends OubinBaseFragment {

    public int currentIndex = 0;
    public String locationName;
    public CustomNoScrollViewPager viewPager;
    public ConstraintLayout rootLayout;
    public RelativeLayout errorLayout, headerLayout, backLayout, calendarLayout;
    public LinearLayout errorLayout2, indicatorLayout, cityNameLayout;
    public TextView androidIdText;
    public TextView cityHintText;
    public MainSectionsPagerAdapter pagerAdapter;
    public static int currentCityIndex;
    public static List<CityInfoBean> cityList;
    public TextView descriptionText;
    public String cityLabel = "";
    public boolean isLightTheme = true;
    public ArrayList<Fragment> fragments;
    public FrameLayout adContainer;
    public float headerAlpha = 0;
    public LinkedHashMap<String, Fragment> fragmentMap;
    public View locationIcon;
    public TextView cityNameText;
    public TextView temperatureText;
    public TextView addressText;
    public LinearLayout backButtonNews;
    public ImageView closeIcon;
    public TextView cityTitleText;
    public FloatAdView2 floatAdView2;
    public boolean initialized;

    public ImageView imageView;
    public View addCityButton;

    @Override
    public boolean onBackPressed() {
        if (backLayout.getVisibility() == View.VISIBLE) {
            backButtonNews.performClick();
            return true;
        } else
            return super.onBackPressed();
    }

    public final void setupPageChangeListener() {
        initViews();
        if (viewPager == null) return;
        fragmentMap = new LinkedHashMap<>();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                StringKeys.getKey("");
                final String cityName = StringKeys.getKey("") + position;
                if (getFragmentMap(WeatherFragment.this) == null) {
                    return;
                }
                if (isDetached() || !isAdded()) {
                    return;
                }
                int oldPosition = getViewPager(WeatherFragment.this).getCurrentItem();
                // 切换页面时通知旧页面隐藏、新页面显示
                if (oldPosition != getTabIndex(WeatherFragment.this)) {
                    Fragment oldFragment = getFragment(WeatherFragment.this, getTabIndex(WeatherFragment.this));
                    if (oldFragment instanceof BaseFragment) ((BaseFragment) oldFragment).onPageHide();
                    setUnselectedTab(WeatherFragment.this, oldPosition);
                    currentCityIndex = position;
                    Fragment c = getFragment(WeatherFragment.this, getTabIndex(WeatherFragment.this));
                    if (c instanceof BaseFragment) ((BaseFragment) c).onPageShow();
                    setSelectedTab(WeatherFragment.this, oldPosition);
                }

                EventBus.getDefault().post(new CityCodeEvent(cityList.get(position).getCitycode()));
                CityWeatherFragment cityWeatherFragment = (CityWeatherFragment) getFragment(WeatherFragment.this, position);
                if (cityWeatherFragment != null)
                    cityWeatherFragment.onOffsetChanged(position);
                if (position == 0) {
                    getDivider(WeatherFragment.this).setVisibility(View.VISIBLE);
                    updateLocation();
                } else {
                    getDivider(WeatherFragment.this).setVisibility(View.GONE);

                }
                if (getShadowView(WeatherFragment.this).getAlpha() > 0.5) {
                    applyTheme(true);
                } else {
                    applyTheme(AppState.alertFrame.get(getCityLabel(WeatherFragment.this)) == Boolean.TRUE);
                }
                EventTracker.trackEvent(StringKeys.getKey(""), StringKeys.getKey(""), StringKeys.getKey("")
                        , StringKeys.getKey(""), StringKeys.getKey(""));

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    /**
     * 检查定位状态并更新UI的显示状态。
     *
     * @return 可以显示位置信息时返回false；否则返回true。
     *         当前为第一个城市且检查未通过时，会显示错误提示布局。
     */
    public final boolean checkLocationPermission() {
        // 如果位置图标为空，则直接返回true
        if (locationIcon == null) return true;

        // 当前为第一个城市时，需要检查定位状态
        if (currentCityIndex == 0) {
            AppConfigChecker checker = AppConfigChecker.INSTANCE;
            // 检查未通过，显示错误提示布局并返回true
            if (!checker.isEnabled() || !checker.isAvailable(requireActivity())) {
                errorLayout.setVisibility(View.VISIBLE);
                cityNameLayout.setVisibility(View.INVISIBLE);
                return true;
            }
        }
        cityNameLayout.setVisibility(View.VISIBLE);

        // 隐藏错误提示布局
        errorLayout.setVisibility(View.GONE);

        return false;
    }


    /**
     * 关闭搜索界面
     * 此方法用于隐藏搜索相关的布局，显示头部布局，并更新搜索状态
     */
    public void closeSearch() {
        // 隐藏返回按钮布局
        backLayout.setVisibility(View.GONE);
        // 显示头部布局
        headerLayout.setVisibility(View.VISIBLE);
        // 更新搜索状态为关闭
        AppState.searchOpen = false;
    }

    /**
     * 返回布局是否存在且可见
     */
    public boolean isBackLayoutVisible() {
        View view = rootView;
        int backId = R.id.rl_back;
        return view.findViewById(backId) != null
                && rootView.findViewById(backId).getVisibility() == View.VISIBLE;
    }

    /**
     * 查找指定城市代码在城市列表中的索引
     * 该方法通过比较提供的城市代码与列表中每个城市的城市代码来定位城市
     * 如果城市代码不在城市列表中，或者城市列表为空，方法将返回-1
     *
     * @param citycode 待查找的城市代码字符串
     * @return 如果找到，返回城市在列表中的索引；如果找不到，返回-1
     */
    public final int findCityIndex(String citycode) {
        // 检查城市列表是否为空或大小为0，如果是，则立即返回-1
        if (cityList == null || cityList.size() <= 0) {
            return -1;
        }

        // 遍历城市列表，寻找与提供的城市代码匹配的城市
        for (int i = 0; i < cityList.size(); i++) {
            // 如果找到匹配的城市代码，返回该城市在列表中的索引
            if (cityList.get(i).getCitycode().equals(citycode)) {
                return i;
            }
        }

        // 如果遍历结束仍未找到匹配的城市代码，返回-1表示未找到
        return -1;
    }

    /**
     * 在错误布局的高度上增加状态栏高度
     * 该操作在backLayout完成布局后执行
     */
    public void adjustSearchBarHeight() {
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                // 获取状态栏高度
                int statusBarHeight = BarUtils.getStatusBarHeight();
                // 获取错误布局当前的布局参数
                ViewGroup.LayoutParams params = WeatherFragment.getErrorLayout(WeatherFragment.this).getLayoutParams();
                // 调整高度以适应状态栏
                params.height += statusBarHeight;
                // 设置调整后的布局参数
                WeatherFragment.getErrorLayout(WeatherFragment.this).setLayoutParams(params);
            }
        });
    }

    /**
     * 获取WeatherViewModel实例。
     * 此方法通过ViewModelFactory和ViewModelProviders来创建或获取已存在的WeatherViewModel实例，
     * 该实例绑定到FragmentActivity的生命周期上。
     *
     * @param activity 用于获取ViewModel实例的FragmentActivity。
     * @return WeatherViewModel的实例。
     */

    public final WeatherViewModel obtainViewModel(FragmentActivity activity) {
        // 通过Activity的Application对象获取ViewModelFactory实例。
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());

        // 应用factory来获取或创建WeatherViewModel的实例，绑定到activity的生命周期。
        return ViewModelProviders.of(activity, factory).get(WeatherViewModel.class);
    }


    /**
     * 更新位置文本
     *
     * @param location 新的位置信息
     */
    public void updateLocationText(String location) {
        // 检查未通过时不更新位置信息
        if (checkLocationPermission()) {
            return;
        }

        // 检查是否已经有位置信息，如果没有则隐藏城市提示 TextView
        if (locationName.isEmpty()) {
            cityHintText.setVisibility(View.GONE);
        } else {
            cityHintText.setVisibility(View.VISIBLE);
        }

        // 更新城市提示 TextView 的内容
        cityHintText.setText(location + StringKeys.getKey(""));
    }

    /**
     * 刷新浮动广告内容
     */
    public void refreshFloatAd() {
        // 调用floatAdView2刷新广告内容
        floatAdView2.refreshAd();
    }
    /**
     * 调整日历布局高度
     * 该方法在头部布局的post中执行，确保在布局完成后再进行操作
     */
    public void adjustHeaderHeight() {
        headerLayout.post(new Runnable() {
            public void run() {
                // 获取系统状态栏高度
                int statusBarHeight = BarUtils.getStatusBarHeight();
                // 获取日历布局的布局参数
                ViewGroup.LayoutParams params = WeatherFragment.getCalendarLayout(WeatherFragment.this).getLayoutParams();
                // 在原有高度基础上增加状态栏高度
                params.height += statusBarHeight;
                // 设置新的布局参数
                WeatherFragment.getCalendarLayout(WeatherFragment.this).setLayoutParams(params);
            }
        });
    }


    /**
     * 更新页面指示器布局中的选中状态
     * 该方法通过遍历指示器布局中的所有子视图，根据当前项索引设置它们的背景资源，
     * 以区分选中和未选中的项
     *
     * @param position 当前选中的项的索引
     */
    public final void updateIndicator(int position) {
        // 如果当前项的索引大于或等于指示器布局的子视图数量，调用更新页面指示器方法进行处理
        if (position >= indicatorLayout.getChildCount()) {
            updatePageIndicator(position, position);
            return;
        }

        for (int i = 0; i < indicatorLayout.getChildCount(); i++) { // 遍历所有指示器项
            View child = indicatorLayout.getChildAt(i); // 获取当前索引的指示器项
            // 根据指示器项是否为当前选中项，设置不同的背景资源
            child.setBackgroundResource(i == position ? (isLightTheme ? R.drawable.corner_12_solid_ffffff : R.drawable.corner_12_solid_ff666666) : (isLightTheme ? R.drawable.corner_12_solid_66ffffff : R.drawable.corner_12_solid_66666666));
        }
    }

    /**
     * 更新位置信息到地址文本视图中
     * 此方法主要用于获取当前位置信息并更新到UI中，包括城市和区域名称以及具体的位置描述
     * 如果addressText为空，则不执行任何操作
     */
    public void updateLocation() {
        if (addressText == null) {
            return;
        }

        cityNameText.setText(StringKeys.getKey(""));

        // 当currentCityIndex为0时，表示需要获取并显示当前位置信息
        if (currentCityIndex == 0) {
            LocationModel location = LocationManager.INSTANCE.getLocation(LocationManager.INSTANCE.getCurrentKey());
            if (location != null) {
                // 格式化并设置位置信息到locationName和addressText中
                locationName = location.getCity() + " " + location.getDistrict();
                addressText.setText(location.getDistrict() + " " + location.getPoiName());
                // 显示位置图标
                locationIcon.setVisibility(View.VISIBLE);
            } else {
                // 如果无法获取位置信息，则显示cityLabel并隐藏位置图标
                addressText.setText(cityLabel);

                cityHintText.setText("");
                locationIcon.setVisibility(View.GONE);
            }
        }
        // 地址文本视图请求焦点
        addressText.requestFocus();
    }

    /**
     * 构建页面列表
     * 该方法根据提供的城市信息列表为每个城市创建对应的CityWeatherFragment，
     * 并重新设置ViewPager的适配器
     *
     * @param cities 包含城市信息的列表，用于构建页面
     */
    public final void buildPages(final List<CityInfoBean> cities) {
        // 初始化一个LinkedHashMap用于保存城市名称与Fragment的映射关系
        LinkedHashMap<String, Fragment> map = new LinkedHashMap<>();

        // 遍历城市信息列表，为每个城市创建页面
        for (int i = 0; i < cities.size(); i++) {
            // 读取城市信息的相关属性
            String nameEn = cities.get(i).getDistrictcn();
            String nameCn = cities.get(i).getNamecn();
            String cityCode = cities.get(i).getCitycode();
            String lat = cities.get(i).getLat();
            String lng = cities.get(i).getLng();

            // 创建CityWeatherFragment实例，并通过Bundle传递城市参数
            CityWeatherFragment fragment = new CityWeatherFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringKeys.getKey(""), nameEn);
            bundle.putString(StringKeys.getKey(""), nameCn);
            bundle.putString(StringKeys.getKey(""), cityCode);
            bundle.putString(StringKeys.getKey(""), lat);
            bundle.putString(StringKeys.getKey(""), lng);
            bundle.putInt(StringKeys.getKey(""), i);
            fragment.setArguments(bundle);

            map.put(nameCn, fragment);
        }

        // 将构建好的页面列表赋值给fragmentMap
        fragmentMap = map;
        fragments = new ArrayList<>(fragmentMap.values());

        // 设置ViewPager的预加载数量
        viewPager.setOffscreenPageLimit(3);

        // 如果pagerAdapter已经存在，则将其置空
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        // 首次直接更新适配器，之后延迟执行
        if (initialized)
            DelayedTaskRunner.post(() -> updatePagerAdapter());
        else {
            initialized = true;
            updatePagerAdapter();
        }
    }
}
