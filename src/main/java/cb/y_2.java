/*
 * Stateless singleton; its private constructor leaves INSTANCE as the one shared object.
 */
package cb;

public final class y_2 {
    public static final y_2 INSTANCE = new y_2();

    private y_2() {
    }
}
