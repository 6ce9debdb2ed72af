/*
 * Creates view models on demand from a map of per-class factory lambdas.
 */
package ua.com.renritra.screen.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, () -> ViewModel>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact class as the key, so asking for a subclass of a registered key
        // throws.
        return viewModels[modelClass]?.invoke() as? T ?: throw IllegalArgumentException("unknown model class $modelClass")
    }
}
