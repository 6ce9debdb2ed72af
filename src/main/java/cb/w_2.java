/*
 * ClassCastException subclass that only passes its message to the superclass.
 */
package cb;

public class w_2 extends ClassCastException {
    public w_2(String message) {
        super(message);
    }
}
