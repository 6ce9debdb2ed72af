package cb;

/**
 * NullPointerException subtype, so existing catch blocks for NullPointerException also catch it.
 */
public class f_2 extends NullPointerException {
    // Constructors
    /**
     * Constructs a NullPointerException with no detail message.
     */
    public f_2() {
        super();
    }

    /**
     * Constructs a NullPointerException with the specified
     * detail message.
     *
     * @param s the detail message.
     */
    public f_2(String s) {
        super(s);
    }
}
