package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.flow.orderoptions.OrderOptionDetailsViewModel

// Pairs the view model class with a factory that resolves its dependencies from the provider scope.
class OrderOptionDetailsViewModelProvider : (NoArgSimpleBindingKodein<*>) -> Pair<Class<OrderOptionDetailsViewModel>, () -> OrderOptionDetailsViewModel> {
    /**
     * The pair links the class key to a lambda that is not yet run.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<OrderOptionDetailsViewModel>, () -> OrderOptionDetailsViewModel> {
        val result: Class<OrderOptionDetailsViewModel> = OrderOptionDetailsViewModel::class.java
        // Running the lambda builds a new view model and looks up the repository each time.
        val factory: () -> OrderOptionDetailsViewModel = {
            OrderOptionDetailsViewModel(
                provider.instance())
        }
        return result to factory
    }
}
