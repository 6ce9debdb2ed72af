package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ua.com.renritra.screen.feedback.FeedbackViewModel

// Pairs the view model class with a factory resolving its dependencies from the provider scope.
class FeedbackViewModelBinding : (NoArgSimpleBindingKodein<*>) -> Pair<Class<FeedbackViewModel>, () -> FeedbackViewModel> {

  /**
   * Lookups run only when the lambda is invoked, so a missing binding fails at view model
   * creation, not here.
   */
  override operator fun invoke(scope: NoArgSimpleBindingKodein<*>): Pair<Class<FeedbackViewModel>, () -> FeedbackViewModel> {
    return scope.let {
      // Untyped instance() calls take their type from FeedbackViewModel's constructor parameters
      // in order.
      FeedbackViewModel::class.java to {
        FeedbackViewModel(
          scope.instance(),
          scope.instance()
        )
      }
    }
  }
}
