/*
 * Builds an AppReviewWrapper from the AccountAgeChecker already bound in the container.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.util.AppReviewWrapper

object AppReviewWrapperProvider : (NoArgSimpleBindingKodein<*>) -> AppReviewWrapper {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AppReviewWrapper = provider.run {
        // The untagged AccountAgeChecker binding must exist, or this lookup fails when the wrapper
        // is first requested.
        AppReviewWrapper(Instance(TT(AccountAgeCheckerTypeToken()), null))
    }
}
