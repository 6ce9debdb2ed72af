/*
 * Forwards each zzb call to the stored c_2.c_3 callback's v method.
 */
package a4;

import b4.j0_2;

final class v_2 extends j0_2 {
    final c_2.c_3 a;

    v_2(c_2 owner,
        c_2.c_3 callback) {
        a = callback;
    }

    @Override
    public final void zzb() {
        a.v();
    }
}
