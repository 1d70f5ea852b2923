/*
 * Empty event type carrying no data.
 */
package unnamed;

public class DeleteCityEvent {
}
