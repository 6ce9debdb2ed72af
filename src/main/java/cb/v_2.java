/*
 * Static factory: a builds a new Pair from its two arguments, in order.
 */
package cb;

public final class v_2 {
    public static final <A, B> Pair<A, B> a(A first, B second) {
        return new Pair<>(first, second);
    }
}
