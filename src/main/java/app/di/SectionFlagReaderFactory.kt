package app.di

import datasection.SectionFlagReader
import di.core.i0_2
import wc.j_2

internal class SectionFlagReaderFactory : Function1<j_2, SectionFlagReader> {
    /**
     * Resolves the SectionFlagSourceTypeRef dependency with a null second argument and passes it
     * in.
     */
    override operator fun invoke(provider: j_2): SectionFlagReader = SectionFlagReader(provider.a().b(i0_2.b(SectionFlagSourceTypeRef()), null))
}
