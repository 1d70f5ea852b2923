/*
 * Merges two ImmutableTable.CollectorState objects by combining the right into the left and
 * returning the left, in the shape of a collector's combiner.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BinaryOperator;

public final class TableMerger implements BinaryOperator {
    public static final TableMerger INSTANCE = new TableMerger();

    @Override
    public final Object apply(Object left, Object right) {
        ImmutableTable.CollectorState leftState = (ImmutableTable.CollectorState) left;
        ImmutableTable.combine(leftState,
                (ImmutableTable.CollectorState) right);
        // The value returned by combine is ignored, and the left state itself is the result.
        return leftState;
    }
}
