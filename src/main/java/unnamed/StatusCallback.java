/*
 * Marker type that adds no methods to Callback, only a separate name.
 */
package unnamed;

public interface StatusCallback extends Callback {
}
