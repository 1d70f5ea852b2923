// Stand-in for Guava's ImmutableTable as TableMerger calls it: the collector state and its merge.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableTable {
    public static final class CollectorState {
        public final List<Object> cells = new ArrayList<>();
    }

    public static void combine(CollectorState left, CollectorState right) {
        left.cells.addAll(right.cells);
    }
}
