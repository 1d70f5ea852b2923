/*
 * Empty event type; only its class carries meaning when posted.
 */
package unnamed;

public class CloseInsertScreenEvent {
}
