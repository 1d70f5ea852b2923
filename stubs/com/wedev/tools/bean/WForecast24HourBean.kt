// Stand-in for the SDK's hourly forecast bean: only the weather type that the app reads.
package com.wedev.tools.bean

class WForecast24HourBean {
    var weatherType = ""
}
