package app.di

import app.orderflow.data.DataSectionHolder
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a DataSectionHolder from one dependency looked up through the resolver.
 */
internal object WoAProvider : (ProviderScope) -> DataSectionHolder {
    override fun invoke(provider: ProviderScope): DataSectionHolder {
        // A new holder is made per call, and ProviderTypeToken15 picks the dependency.
        return DataSectionHolder(getDependency(provider.resolver(), KClassFactory(ProviderTypeToken15())))
    }
}
