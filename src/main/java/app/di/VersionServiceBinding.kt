package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ui.base2.ViewModelFactory

// Builds the view model factory from the set of registered view model providers.
internal class VersionServiceBinding : (NoArgSimpleBindingKodein<*>) -> ViewModelFactory {
    /**
     * toMap keeps the last pair for a repeated class, so two creators for one class silently
     * collapse to one.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): ViewModelFactory =
        ViewModelFactory(singleton.instance<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>().toMap())
}
