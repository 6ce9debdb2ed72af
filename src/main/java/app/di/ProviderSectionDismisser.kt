package app.di

import org.kodein.di.TT
import app.sections.actions.SectionDismisser
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Creates SectionDismisser from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderSectionDismisser : (NoArgSimpleBindingKodein<*>) -> SectionDismisser {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SectionDismisser {
        // The single argument is resolved through the TypeKeyBonusRepository token.
        return SectionDismisser(provider.Instance(TT(TypeKeyBonusRepository()), null), )
    }
}
