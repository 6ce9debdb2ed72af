/*
 * Starts coroutines from Java and sends any throwable raised while starting to the completion
 * continuation. startCoroutine passes the given continuation through IntrinsicsKt.b and f_2.c.
 * startCoroutineCancellable first combines block, receiver and completion with IntrinsicsKt.a,
 * then goes through IntrinsicsKt.b and f_2.b along with the optional onCancellation callback. If
 * either call throws, resumeWithException hands completion the Result that ResultKt.a and Result.b
 * build from the throwable, and then rethrows that throwable to the caller.
 */
package app.coroutines;

import cb.Result;
import cb.ResultKt;
import cb.Unit;

import eb.Continuation;

import fb.IntrinsicsKt;

import kotlinx.coroutines.internal.f_2;

import mb.Function1;
import mb.Function2;

public final class CoroutineUtils {
    private static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
        // The completion is resumed before the rethrow, so it receives the error even though the
        // same throwable also escapes the start method.
        continuation.resumeWith(Result.b(ResultKt.a(exception)));
        // rethrows the original throwable without declaring it
        throw CoroutineUtils.<RuntimeException>sneakyThrow(exception);
    }

    public static final void startCoroutine(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            f_2.c(IntrinsicsKt.b(continuation), Result.b(Unit.a), null, 2, null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    // bit 4 of the mask marks onCancellation as left at its default
    public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // Only bit 4 is tested: a mask of 4 or 5 drops the callback to null, while a mask of 0
        // keeps the callback that was passed in.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    public static final <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
        try {
            f_2.b(IntrinsicsKt.b(IntrinsicsKt.a(block, receiver, completion)), Result.b(Unit.a), onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable is thrown unchanged. The
     * RuntimeException return type exists only so callers can write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
