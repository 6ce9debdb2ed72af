/*
 * Static helpers that pass their arguments straight to k_2.a and k_2.b and return the Lazy they
 * produce.
 */
package cb;

public final class j_2 extends l_2 {
    public static Lazy a(m_2 mode, mb.a_2 initializer) {
        return k_2.a(mode, initializer);
    }

    public static Lazy b(mb.a_2 initializer) {
        return k_2.b(initializer);
    }
}
