/*
 * Provides a producer coroutine builder and a suspend helper that keeps a producer running until
 * its channel closes. produce creates a channel, wraps it in a ProducerCoroutine that runs the
 * caller's block, and returns that coroutine as the ReceiveChannel. Inside the block, awaitClose
 * suspends until the channel is closed, then runs a cleanup callback.
 */
package app.channels

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The continuation's context, not the scope's own coroutineContext property
    if (kotlin.coroutines.coroutineContext[Job] !== this) error("awaitClose() can only be invoked from the producer context")
    // The wait ends when invokeOnClose fires, or when the coroutine is cancelled and the wait
    // throws.
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs in both cases, so cleanup happens even when the wait is cancelled.
        block()
    }
}

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: CompletionHandler? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // With capacity 0 and SUSPEND, the channel is a rendezvous channel: each send waits for a
    // receiver.
    val channel = Channel<E>(capacity, onBufferOverflow)
    // Merges the scope's context with the given context.
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // Registered before start, so even a coroutine that finishes at once still calls the handler.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    // The coroutine is both the receiver of the block and its completion; with LAZY start it waits
    // to be started.
    coroutine.start(start, coroutine, block)
    return coroutine
}
