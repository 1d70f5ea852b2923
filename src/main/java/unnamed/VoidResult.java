/*
 * Holds one shared INSTANCE, and the private constructor stops code outside the class from
 * creating others.
 */
package unnamed;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
