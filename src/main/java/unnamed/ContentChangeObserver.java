/*
 * Relays content change notifications to a listener, tagged with the position and key fixed at
 * construction.
 */
package unnamed;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {

    public PageChangeListener listener;
    public int position;
    public String key;

    public ContentChangeObserver(PageChangeListener listener, int position, String key) {
        // A null Handler makes onChange run directly on the thread that delivers the change.
        super(null);
        this.listener = listener;
        this.position = position;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        PageChangeListener listener = this.listener;
        if (listener != null) {
            listener.onPageChanged(position, key);
        }
    }
}
