package app.di

import di.core.typeToken
import di.scope.ProviderScope
import ua.com.renritra.screen.flow.orderoptions.OrderOptionDetailsViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class OrderOptionDetailsViewModelProvider : (ProviderScope<Any>) -> Pair<Class<OrderOptionDetailsViewModel>, () -> OrderOptionDetailsViewModel> {
    /**
     * The pair links the class key to a lambda that is not yet run.
     */
    override fun invoke(provider: ProviderScope<Any>): Pair<Class<OrderOptionDetailsViewModel>, () -> OrderOptionDetailsViewModel> {
        val result: Class<OrderOptionDetailsViewModel> = OrderOptionDetailsViewModel::class.java
        // Running the lambda builds a new view model and looks up the repository each time.
        val factory: () -> OrderOptionDetailsViewModel = {
            OrderOptionDetailsViewModel(
                provider.injector.get(typeToken<OrderOptionsRepository>(), null))
        }
        return result to factory
    }
}
