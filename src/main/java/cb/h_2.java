/*
 * Singleton whose a() builds a new g_2(1, 6, 21) on each call.
 */
package cb;

final class h_2 {
    public static final h_2 INSTANCE = new h_2();
    private h_2() {

    }

    public static final g_2 a() {return new g_2(1,6,21);}
}
