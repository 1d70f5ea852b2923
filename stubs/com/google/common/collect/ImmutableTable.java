// Stand-in for Guava's ImmutableTable as TableMerger calls it: the collector state and its merge (names as TableMerger spells them).
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableTable {
    public static final class u6b1au6b1au8975u8070u8975u7e92u7e92u6b1au77d8u8975u77d8u8975 {
        public final List<Object> cells = new ArrayList<>();
    }

    public static void 襵矘襵纒襵襵欚欚欚欚欚纒(u6b1au6b1au8975u8070u8975u7e92u7e92u6b1au77d8u8975u77d8u8975 left, u6b1au6b1au8975u8070u8975u7e92u7e92u6b1au77d8u8975u77d8u8975 right) {
        left.cells.addAll(right.cells);
    }
}
