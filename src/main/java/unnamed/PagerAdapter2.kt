/*
 * Keeps a visibility flag that starts true; only detach changes it, and only to false.
 */
package unnamed

class PagerAdapter2 {
    var isVisible = true
        private set

    fun detach() {
        isVisible = false
    }
}
