/*
 * Compares Comparables with null placed first, and casts a shared natural-ordering instance to a
 * generic type.
 */
package ordering;

import java.util.Comparator;

class NullsFirstComparisons {
    public static <T extends Comparable<? super T>> int compareNullsFirst(T t, T t2) {
        // The same reference or two nulls give 0, and (null, "a") gives -1.
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return t.compareTo(t2);
    }

    public static <T extends Comparable<? super T>> Comparator<T> natural() {
        return (Comparator<T>) (Comparator) NaturalOrdering.INSTANCE;
    }
}
