package com.beldavik.template.module.main.service

import unnamed.ModuleServices

// Refreshes the home-screen widgets while the main screen is not open.
class WidgetService {
    fun refresh() {
        if (enabled) ModuleServices.getServices().widgetService.updateWidget(0)
    }

    companion object {
        @JvmField
        var enabled = true

        @JvmField
        var pushEvent = false

        @JvmField
        val instance = WidgetService()
    }
}
