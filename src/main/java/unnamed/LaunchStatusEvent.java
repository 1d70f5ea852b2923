/*
 * Event with no fields or methods, so only its class carries meaning.
 */
package unnamed;

public class LaunchStatusEvent {
}
