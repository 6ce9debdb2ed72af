package sequences;

import core.Unit;

import coroutines.Continuation;

import intrinsics.IntrinsicsKt;

import java.util.Iterator;

public abstract class SequenceScope<T> {

    /**
     * Yields a single value to the [Sequence] being built.
     */
    public abstract Object yieldValue(T value, Continuation<? super Unit> continuation);

    public abstract Object yieldAllIterator(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);

    /**
     * Yields all values of the given sequence to the [Sequence] being built.
     * Returns the suspension marker when suspended, otherwise [Unit].
     */

    public final Object yieldAll(Sequence<? extends T> sequence, Continuation<? super Unit> continuation) {
        // The suspension marker is compared by identity and passed back unchanged, so the caller
        // can suspend; any other result becomes Unit.
        Object result = this.yieldAllIterator(sequence.iterator(), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

}
