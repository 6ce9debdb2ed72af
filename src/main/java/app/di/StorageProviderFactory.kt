/*
 * Returns a new SubscribeGoogleLabelPaddingUpdateUseCase per invoke; its sole constructor argument
 * is fetched by an untagged generic instance() call, so the requested type is whatever that
 * parameter declares.
 */
package app.di

import org.kodein.di.generic.instance
import data.location.SubscribeGoogleLabelPaddingUpdateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds SubscribeGoogleLabelPaddingUpdateUseCase from its scope dependency.
internal class StorageProviderFactory : (NoArgSimpleBindingKodein<*>) -> SubscribeGoogleLabelPaddingUpdateUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SubscribeGoogleLabelPaddingUpdateUseCase {
        return SubscribeGoogleLabelPaddingUpdateUseCase(
            provider.instance()
        )
    }
}
