package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Token for the set of view model class and factory pairs.
 */
class ViewModelSetTypeToken2 : e0_2<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
