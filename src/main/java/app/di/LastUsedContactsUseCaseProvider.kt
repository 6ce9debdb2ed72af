/*
 * Builds a LastUsedContactsUseCase with orderRepository resolved from the direct container by its
 * inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.LastUsedContactsUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public val LastUsedContactsUseCaseProvider: NoArgSimpleBindingKodein<*>.() -> LastUsedContactsUseCase = {
    LastUsedContactsUseCase(
        orderRepository = dkodein.instance(),
    )
}
