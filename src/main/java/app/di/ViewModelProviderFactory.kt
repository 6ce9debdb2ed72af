/*
 * Each invoke returns a new RiderWarningResolver whose one constructor argument is supplied by an
 * untagged Kodein lookup on that parameter's inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecase.RiderWarningResolver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds RiderWarningResolver from its scope dependency.
internal class ViewModelProviderFactory : (NoArgSimpleBindingKodein<*>) -> RiderWarningResolver {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): RiderWarningResolver {
        return RiderWarningResolver(
            provider.instance()
        )
    }
}
