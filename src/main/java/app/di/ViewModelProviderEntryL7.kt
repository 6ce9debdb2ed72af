package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Type token for a view model class paired with its factory.
 **/
class ViewModelProviderEntryL7 : e0_2<Pair<Class<out ViewModel>, () -> ViewModel>>()
