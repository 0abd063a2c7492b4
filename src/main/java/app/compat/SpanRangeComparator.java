package app.compat;

import java.util.Comparator;
import ke.CasePair;

public final class SpanRangeComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // The raw Comparator casts both arguments, so any non-CasePair argument throws
        // ClassCastException.
        CasePair p1 = (CasePair) a;
        CasePair p2 = (CasePair) b;
        int rangeA = ((Number) p1.d()).intValue() - ((Number) p1.c()).intValue();
        int rangeB = ((Number) p2.d()).intValue() - ((Number) p2.c()).intValue();
        // Sorts ascending by d() minus c(). For example, 3..7 (4) comes before 0..10 (10).
        return rangeA - rangeB;
    }
}
