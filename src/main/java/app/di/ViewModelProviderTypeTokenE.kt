package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Type key for a single view model class and factory pair.
 */
internal class ViewModelProviderTypeTokenE :
    TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
