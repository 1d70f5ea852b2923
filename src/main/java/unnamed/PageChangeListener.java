/*
 * Callback that receives the new page position together with a string key.
 */
package unnamed;

public interface PageChangeListener {
    void onPageChanged(int position, String key);
}
