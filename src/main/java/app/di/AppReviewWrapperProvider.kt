package app.di

import di.core.KClassFactory
import di.scope.ProviderScope
import ua.com.renritra.screen.flow.util.AppReviewWrapper

/**
 * Each call builds a fresh AppReviewWrapper, and the container must supply the AccountAgeChecker
 * it needs.
 */
object AppReviewWrapperProvider : (ProviderScope) -> AppReviewWrapper {
    override fun invoke(provider: ProviderScope): AppReviewWrapper = provider.container.run {
        AppReviewWrapper(instance(KClassFactory.fromToken(AccountAgeCheckerTypeToken()), null))
    }
}
