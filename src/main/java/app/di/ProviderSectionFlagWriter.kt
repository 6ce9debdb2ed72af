package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import datasection.SectionFlagWriter

/**
 * Creates SectionFlagWriter from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderSectionFlagWriter : (NoArgSimpleBindingKodein<*>) -> SectionFlagWriter {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SectionFlagWriter {
        // The argument is resolved by TypeKeySectionFlagWriterArg each time invoke runs.
        return SectionFlagWriter(provider.instance(), )
    }
}
