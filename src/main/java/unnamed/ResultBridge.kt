/*
 * Class with no members or state.
 */
package unnamed

class ResultBridge
