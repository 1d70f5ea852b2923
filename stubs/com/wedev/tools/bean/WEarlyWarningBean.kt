// Stand-in for the SDK's weather early-warning bean.
package com.wedev.tools.bean

class WEarlyWarningBean
