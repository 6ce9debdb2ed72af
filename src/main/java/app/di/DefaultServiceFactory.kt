package app.di

import di.scope.SingletonScope
import services.DefaultService

/**
 * Needs nothing from the container and builds a new DefaultService on each invocation.
 */
object DefaultServiceFactory : (SingletonScope) -> DefaultService {
    override fun invoke(singleton: SingletonScope): DefaultService = DefaultService()
}
