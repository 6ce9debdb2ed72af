/*
 * RuntimeException subclass; the no-argument constructor leaves the message null.
 */
package cb;

public final class z_2 extends RuntimeException {
    public z_2() {
    }

    public z_2(String message) {
        super(message);
    }
}
