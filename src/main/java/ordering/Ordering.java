/*
 * Static facade that forwards null-first comparison and natural ordering to NullsFirstComparisons,
 * and min and max to FloatOrdering.
 */
package ordering;

import java.util.Comparator;

public final class Ordering extends OrderingBase {
    public static int compareNullsFirst(Comparable comparable, Comparable comparable2) {
        return NullsFirstComparisons.compareNullsFirst(comparable, comparable2);
    }

    public static Comparator natural() {
        return NullsFirstComparisons.natural();
    }

    public static float min(float f, float... fArr) {
        return FloatOrdering.min(f, fArr);
    }

    public static float max(float f, float... fArr) {
        return FloatOrdering.max(f, fArr);
    }

    /**
     * This two-Comparable min also delegates to FloatOrdering rather than NullsFirstComparisons,
     * and it returns a raw Comparable.
     */
    public static Comparable min(Comparable comparable, Comparable comparable2) {
        return FloatOrdering.min(comparable, comparable2);
    }
}
