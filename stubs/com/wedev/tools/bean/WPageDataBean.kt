// Stand-in for the SDK's weather page data (posted on EventBus): warnings and the 24-hour forecast.
package com.wedev.tools.bean

class WPageDataBean {
    var earlyWarningWeathers: List<WEarlyWarningBean> = emptyList()
    var forecast24HourWeather = Forecast24Hour()

    class Forecast24Hour {
        var forecast24HourWeathers: List<WForecast24HourBean> = emptyList()
    }
}
