/*
 * Runs the blocks passed to whenReady until destroy is called, then skips them silently.
 */
package unnamed

open class MainPresenter {
    protected var destroyed = false

    open fun whenReady(block: () -> Unit) {
        if (!destroyed) block()
    }

    fun destroy() {
        destroyed = true
    }
}
