/*
 * Creates a SectionFlagReader when invoked, taking its one constructor argument from the container
 * by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import datasection.SectionFlagReader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class SectionFlagReaderFactory : Function1<NoArgSimpleBindingKodein<*>, SectionFlagReader> {
    override operator fun invoke(provider: NoArgSimpleBindingKodein<*>): SectionFlagReader = SectionFlagReader(provider.instance())
}
