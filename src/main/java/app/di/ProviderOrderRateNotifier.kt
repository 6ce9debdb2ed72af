package app.di

import app.usecase.OrderRateNotifier
import binding.ProviderScope
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 is kept for the scope parameter even though invoke never reads it.
 */
internal class ProviderOrderRateNotifier : Lambda<OrderRateNotifier>(1),
    (ProviderScope) -> OrderRateNotifier {
    override fun invoke(provider: ProviderScope): OrderRateNotifier {
        // The constructor takes no arguments, so the container is not queried.
        return OrderRateNotifier()
    }
}
