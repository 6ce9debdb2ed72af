package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Token for a single pair of a view model class and its factory.
 */
class ViewModelProviderTypeToken3 : e0_2<Pair<Class<out ViewModel>, () -> ViewModel>>()
