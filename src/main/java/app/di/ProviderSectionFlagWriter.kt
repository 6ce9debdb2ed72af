package app.di

import binding.ProviderScope
import datasection.SectionFlagWriter
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates SectionFlagWriter from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderSectionFlagWriter : Lambda<SectionFlagWriter>(1),
    (ProviderScope) -> SectionFlagWriter {
    override fun invoke(provider: ProviderScope): SectionFlagWriter {
        // The argument is resolved by TypeKeySectionFlagWriterArg each time invoke runs.
        return SectionFlagWriter(provider.container().get(KClassFactory.typeToken(TypeKeySectionFlagWriterArg()), null), )
    }
}
