package app.di

import app.order.LastUsedContactsUseCase
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds a LastUsedContactsUseCase, resolving its api from the untagged binding keyed by
 * LastUsedContactsUseCaseApiToken.
 */
public val LastUsedContactsUseCaseProvider: NoArgBindingDI<*>.() -> LastUsedContactsUseCase = {
    LastUsedContactsUseCase(
        api = directDI.Instance(generic(LastUsedContactsUseCaseApiToken()), null),
    )
}
