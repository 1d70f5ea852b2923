package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BinaryOperator;

public final class TableMerger implements BinaryOperator {
    public static final TableMerger INSTANCE = new TableMerger();

    @Override
    public final Object apply(Object left, Object right) {
        ImmutableTable.u6b1au6b1au8975u8070u8975u7e92u7e92u6b1au77d8u8975u77d8u8975 leftState = (ImmutableTable.u6b1au6b1au8975u8070u8975u7e92u7e92u6b1au77d8u8975u77d8u8975) left;
        ImmutableTable.襵矘襵纒襵襵欚欚欚欚欚纒(leftState,
                (ImmutableTable.u6b1au6b1au8975u8070u8975u7e92u7e92u6b1au77d8u8975u77d8u8975) right);
        return leftState;
    }
}
