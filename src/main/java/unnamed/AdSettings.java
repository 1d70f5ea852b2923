/*
 * Empty options type with no fields, taken by ad views at construction.
 */
package unnamed;

public class AdSettings {
}
