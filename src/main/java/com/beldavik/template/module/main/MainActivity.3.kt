package com.beldavik.template.module.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import cn.dallanor.widget.notification.WidgetNotify

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.beldavik.template.module.launch.LaunchActivity
import com.beldavik.template.module.main.service.WidgetService
import com.lanbefen.guide.dialog.GuideSatelliteDialog
import com.lanbefen.weather.dialog.VipSalesPromotionDialog
import com.lanbefen.weather.viewmodel.AppCityWeatherViewModelV2

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

import unnamed.ThemeHelper
import unnamed.PagerAdapter2
import unnamed.FeatureFlags
import unnamed.StringKeys
import unnamed.StatsHelper
import unnamed.CCEPrivacyManager
import unnamed.ConfigHolder
import unnamed.SplashHelper
import unnamed.PushHelper
import unnamed.AdConfig
import unnamed.LoginHelper
import unnamed.CurrentCityProvider
import unnamed.ModuleServices
import unnamed.AnalytiiiiiicsPage
import unnamed.AppConfig2
import unnamed.AppState
import unnamed.CommodityHelper
import unnamed.CacheStore
import unnamed.DataStore
import unnamed.StatusBarHelper2

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {
    @JvmField
    @Autowired(name = "sendNotify")
    var sendNotify: Boolean = false

    @JvmField
    @Autowired(name = "")
    var autoLogin: Boolean = false

    /**
     * 页面
     */
    var fragments: List<Fragment>? = null
    var viewModel: MainViewModel? = null
    var pagerAdapter: PagerAdapter2? = null
    var rootLayout: ConstraintLayout? = null
    var currentTabIndex = 0

    @JvmField
    @Autowired
    var autoLaunch:Boolean = false

    @JvmField
    @Autowired(name = "tabId")
    var tab_id:Int = -1

    @JvmField
    @Autowired(name = "fromNotify")
    var fromNotify:Int = -1

    @JvmField
    @Autowired(name = "jumpTabId")
    var jumpTabId:Int = -1

    @JvmField
    @Autowired(name = "tabIndex")
    var tabIndexId:Int = -1

    @JvmField
    @Autowired(name = "pushEvent")
    var pushEvent:String = ""

    @JvmField
    @Autowired(name = "push_text")
    var pushText:String = ""

    @JvmField
    @Autowired(name = "fromPage")
    var fromPage:String = ""


    @JvmField
    @Autowired(name = "mainPageEvent")
    var mainPageEvent:String = ""

    val adRefreshIntervalMs = 60 * 60 * 1000

    val dialogStep = 0

    val dialogMode = 0
    @SuppressLint("NewApi", "WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppState.launched = false
        WidgetService.enabled = false

        CCEPrivacyManager.setCallback(InitCallback());
        AnalytiiiiiicsPage.init(StringKeys.decode(""), arrayOf(
            StringKeys.decode(""),
            StringKeys.decode(""),
            StringKeys.decode(""),
            StringKeys.decode(if (ThemeHelper.isDarkTheme) "" else "")
            ))
        AnalytiiiiiicsPage.attach(this)

        ThemeHelper.init(getResources())
        AppCityWeatherViewModelV2.firstLaunch = false
        //判断启动页显示状态
        var state = savedInstanceState?.getBoolean(StringKeys.decode(""), false)
        if (state == true){
          var intent =   Intent(this, LaunchActivity::class.java);
            startActivity(intent)
            finish()
            return
        }
        //本次启动计数统计+1
        val lcount = AppConfig2.launchCount() + 1L
        AppConfig2.setLaunchCount(lcount)
        //隐私协议弹窗提示
        AMapLocationClient.updatePrivacyShow(ConfigHolder.getInstance().appKey(), true, true)
        //隐私协议得到用户同意
        AMapLocationClient.updatePrivacyAgree(ConfigHolder.getInstance().appKey(), true)
        StatusBarHelper2.setLightStatusBar(this,false)
        setContentView(com.chilly.dismal.R.layout.us0v)
        ARouter.getInstance().inject(this)
        handleMainPageEvent()
        checkPeriodicTasks()
        initViews()
        EventBus.getDefault().register(this)
        //处理响应的push事件
        viewModel?.handlePush(pushEvent,pushText)
        //处理页面Push事件
        viewModel?.handlePageEvent(fromPage,pushText)

        //仅求值，结果未使用
        StringKeys.decode("")
        StringKeys.decode("") + sendNotify
        if (sendNotify){
            val instance = PushHelper
            var application = this.getApplication()
            instance.init(application)

            WidgetNotify.init(application)
            ModuleServices.instance().notificationService()?.showNotify()

        }


        var config = AdConfig
        if (config.isAdEnabled()){
            SplashHelper.init(application)
        }
        AppState.maskShown = false
        //仅求值，结果未使用
        StringKeys.decode("")
        StringKeys.decode("") + config.adCode()
        if (config.adCode() == StringKeys.decode("")){
            if (autoLogin){
                var toGuide = LoginHelper.checkLogin(this, true)
                if (!toGuide){
                    showGuideWidget(CurrentCityProvider.getCurrentCity().equals(StringKeys.decode("")))
                }
            }else{
                showGuideWidget(CurrentCityProvider.getCurrentCity().equals(StringKeys.decode("")))
            }

        }else if (config.adCode() == StringKeys.decode("")){
            if (getCityName() == StringKeys.decode("") && !AppState.guideShown){
                var show = GuideSatelliteDialog.show(this)
                if (!show){
                    showPrivacyDialog()
                }
            }else{
                VipSalesPromotionDialog.show(this)
            }
        }else if (config.adCode() == StringKeys.decode("")){
            if (FeatureFlags.isOfflineMode() || FeatureFlags.isTrialMode()){
                showPrivacyDialog()
            }else{
                var show = VipSalesPromotionDialog.show(this)
                if (!show){
                    showPrivacyDialog()
                }

            }
        }else if (config.isTopFloatEnabled()){
            if (config.adCode() == StringKeys.decode("")){
                if (getCityName() == StringKeys.decode("") || getCityName() == StringKeys.decode("")){
                    var show = GuideSatelliteDialog.show(this)
                    if (!show){
                        showPrivacyDialog()
                    }
                }else{
                    var hourlyForecast = CommodityHelper.getBean(StringKeys.decode(""))
                    var chmgs = CommodityHelper.getBean(StringKeys.decode(""))
                    if ( hourlyForecast == null || hourlyForecast.isValid || chmgs == null || chmgs.isValid){
                        showPrivacyDialog()
                    }else{
                        if(!CacheStore.contains(StringKeys.decode(""))){
                            ARouter.getInstance().build(StringKeys.decode("")).navigation()
                        }else{
                            showPrivacyDialog()
                        }
                    }
                }
            }
        }else{
            showPrivacyDialog()
        }

        if (config.adCode() == StringKeys.decode("")){
            showGuideWidget(CurrentCityProvider.getCurrentCity().equals(StringKeys.decode("")))
        }else{
            DataStore.register(StringKeys.decode(""), this) {
                applyStringState(this,it)
            }
        }



        ModuleServices.instance().widgetService()?.addWidget(this)
        StatsHelper.setEnabled(false)
        DataStore.register(StringKeys.decode(""), this) {
            initTabViews(this, it)
        }
        DataStore.register(StringKeys.decode(""), this) {
            loadUrl(this, it)
        }
        initData()
    }

}
