// Stand-in for the SDK's main-screen tab config bean: the fields the main screen reads.
package com.wedev.tools.bean

class MainTabBean {
    var id = 0
    var type = 0
    var title = ""
    var url = ""
}
