package app.di

import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda
import usecase.UpdateBirthDateUseCase

/**
 * Creates UpdateBirthDateUseCase from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderUpdateBirthDateUseCase : Lambda<UpdateBirthDateUseCase>(1),
    (ProviderScope) -> UpdateBirthDateUseCase {
    override fun invoke(provider: ProviderScope): UpdateBirthDateUseCase {
        // Each invoke builds a new instance from the TypeKeyUpdateBirthDateArg lookup.
        return UpdateBirthDateUseCase(provider.container().get(KClassFactory.typeToken(TypeKeyUpdateBirthDateArg()), null), )
    }
}
