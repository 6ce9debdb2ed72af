package app.di

import app.mapping.ResourceDateFormatter
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Gets its Context from the container through ContextTypeTokenThird and passes it as the only
 * argument.
 */
object ResourceDateFormatterFactory : (SingletonScope) -> ResourceDateFormatter {
    override fun invoke(singleton: SingletonScope): ResourceDateFormatter = singleton.container.run {
        ResourceDateFormatter(instance(KClassFactory.fromToken(ContextTypeTokenThird()), null))
    }
}
