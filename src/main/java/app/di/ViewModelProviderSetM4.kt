package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Type token for the set of view model classes paired with their factories.
 **/
class ViewModelProviderSetM4 : e0_2<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
