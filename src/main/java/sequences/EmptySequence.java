/*
 * A single shared empty sequence: iterating it yields nothing, and take or drop return the same
 * instance for every n.
 */
package sequences;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

final class EmptySequence implements Sequence, ConstrainedSequence {

    public static final EmptySequence INSTANCE = new EmptySequence();

    /**
     * Private, so INSTANCE is the only object.
     */
    private EmptySequence() {
       
    }

    @Override
    public EmptySequence drop(int n) {
        return EmptySequence.INSTANCE;
    }

    @Override
    public EmptySequence take(int n) {
        return EmptySequence.INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }


}
