package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Token keyed on one view model class paired with its factory.
 */
class ViewModelEntryTypeA : e0_2<Pair<Class<out ViewModel>, () -> ViewModel>>()
