package app.di

import di.core.KClassFactory
import di.scope.SingletonScope
import inappupdate.InAppUpdateManager

/**
 * Argument order matters: the Context token comes first and the DataSectionHolder token second,
 * matching the constructor.
 */
object InAppUpdateManagerFactory : (SingletonScope) -> InAppUpdateManager {
    override fun invoke(singleton: SingletonScope): InAppUpdateManager = singleton.container.run {
        InAppUpdateManager(instance(KClassFactory.fromToken(ContextSingletonTokenB()), null), instance(KClassFactory.fromToken(DataSectionHolderTypeToken()), null))
    }
}
