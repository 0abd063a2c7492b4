package app.compat;

import java.util.Comparator;
import kotlin.Triple;

public final class SpanRangeComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // The raw Comparator casts both arguments, so any non-Triple argument throws
        // ClassCastException.
        Triple p1 = (Triple) a;
        Triple p2 = (Triple) b;
        int rangeA = ((Number) p1.getThird()).intValue() - ((Number) p1.getSecond()).intValue();
        int rangeB = ((Number) p2.getThird()).intValue() - ((Number) p2.getSecond()).intValue();
        // Sorts ascending by third minus second. For example, 3..7 (4) comes before 0..10 (10).
        return rangeA - rangeB;
    }
}
