/*
 * Presenter that runs a whenReady block only while it is not destroyed and its activity is not
 * finishing, then fires the optional refresh callback after each block.
 */
package unnamed

import android.app.Activity

class RefreshTask(private val activity: Activity) : MainPresenter() {
    private var onRefresh: (() -> Unit)? = null

    fun setOnRefresh(onRefresh: () -> Unit) {
        this.onRefresh = onRefresh
    }

    override fun whenReady(block: () -> Unit) {
        if (destroyed || activity.isFinishing) return
        block()
        onRefresh?.invoke()
    }
}
