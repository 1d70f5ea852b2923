/*
 * Marker interface with no methods, taken by ad views as their listener type.
 */
package unnamed;

public interface AdLoaderListener {
}
