/*
 * Creates ViewModels from a map of class-to-lambda entries; the requested class must be an exact
 * key, or IllegalArgumentException is thrown.
 */
package ui.base2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, () -> ViewModel>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (viewModels[modelClass]?.invoke()
            ?: throw IllegalArgumentException("unknown model class $modelClass")) as T
    }

}
