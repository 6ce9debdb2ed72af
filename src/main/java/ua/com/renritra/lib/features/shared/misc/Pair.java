/*
 * Immutable, serializable holder for two values whose equality and hash combine both fields and
 * tolerate nulls.
 */
package ua.com.renritra.lib.features.shared.misc;

import java.io.Serializable;

public class Pair<F, S> implements Serializable {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pair pair
                && equal(pair.first, first)
                && equal(pair.second, second);
    }

    /**
     * Two nulls, or the same reference, count as equal; otherwise the result comes from a's
     * equals.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public int hashCode() {
        // XOR of the two field hashes, with null counting as 0; this means (a, b) and (b, a)
        // always share a hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    public static <A, B> Pair<A, B> create(A a, B b) {
        return new Pair<>(a, b);
    }
}
