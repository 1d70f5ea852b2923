/*
 * start posts one task to DelayedTaskScheduler. The task runs the callback, if one is set, then
 * refreshes the widget service. The callback is read when the task runs, not when start is called.
 */
package unnamed

import com.beldavik.template.module.main.service.WidgetService

object Scheduler {
    private var callback: Runnable? = null

    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    fun start() {
        DelayedTaskScheduler.post {
            callback?.run()
            WidgetService.instance.refresh()
        }
    }
}
