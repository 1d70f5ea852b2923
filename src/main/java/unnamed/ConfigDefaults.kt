/*
 * Single mutable string shared process-wide, empty by default.
 */
package unnamed

object ConfigDefaults {
    var defaultValue = ""
}
