/*
 * Forwards each zzb call to the stored c_2.d_2 callback's r0 method.
 */
package a4;

import b4.l0_2;

final class u_2 extends l0_2 {
    final c_2.d_2 a;

    u_2(c_2 owner,
        c_2.d_2 callback) {
        a = callback;
    }

    @Override
    public final void zzb() {
        a.r0();
    }
}
