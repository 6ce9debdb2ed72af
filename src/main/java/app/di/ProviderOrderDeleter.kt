package app.di

import app.order.OrderDeleter
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates OrderDeleter from one dependency; arity 1 matches invoke.
 */
internal class ProviderOrderDeleter : Lambda<OrderDeleter>(1),
    (ProviderScope) -> OrderDeleter {
    override fun invoke(provider: ProviderScope): OrderDeleter {
        // The argument is resolved by TypeKeyOrderDeleterArg on every call.
        return OrderDeleter(provider.container().get(KClassFactory.typeToken(TypeKeyOrderDeleterArg()), null), )
    }
}
