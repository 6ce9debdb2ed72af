package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Token for a single view model class and factory pair.
 */
class ViewModelProviderTypeToken2 : e0_2<Pair<Class<out ViewModel>, () -> ViewModel>>()
