/*
 * Maps a P to an R, and invoke() calls invoke(null).
 */
package unnamed;

public interface ResultCallback<P, R> extends ResultListener {
    R invoke(P p);

    default R invoke() {
        return invoke(null);
    }
}
