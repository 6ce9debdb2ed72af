package app.di

import app.sections.actions.SectionDismisser
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates SectionDismisser from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderSectionDismisser : Lambda<SectionDismisser>(1),
    (ProviderScope) -> SectionDismisser {
    override fun invoke(provider: ProviderScope): SectionDismisser {
        // The single argument is resolved through the TypeKeyBonusRepository token.
        return SectionDismisser(provider.container().get(KClassFactory.typeToken(TypeKeyBonusRepository()), null), )
    }
}
