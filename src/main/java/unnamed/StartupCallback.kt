/*
 * Declares an interface with no members, which implementers satisfy without writing any method.
 */
package unnamed

interface StartupCallback
