/*
 * Each invoke constructs a new HomeMapStateReader, handing it the one dependency Kodein finds for
 * the type inferred from the constructor parameter.
 */
package app.di

import org.kodein.di.generic.instance
import app.map.HomeMapStateReader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds HomeMapStateReader from its scope dependency.
internal class ParserProviderFactory : (NoArgSimpleBindingKodein<*>) -> HomeMapStateReader {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): HomeMapStateReader {
        return HomeMapStateReader(
            provider.instance()
        )
    }
}
