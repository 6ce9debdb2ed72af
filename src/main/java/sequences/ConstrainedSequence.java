package sequences;

/**
 * A sequence that supports drop(n) and take(n) operations.
 */
public interface ConstrainedSequence<T> extends Sequence<T> {

    /**
     * Returns a sequence limited to the first [n] elements.
     */
    public abstract Sequence<T> take(int n);

    /**
     * Returns a sequence without the first [n] elements.
     */
    public abstract Sequence<T> drop(int n);
}
