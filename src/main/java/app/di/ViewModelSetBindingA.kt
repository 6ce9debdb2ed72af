package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Token for a set of class-and-factory pairs widened to ViewModel; several such tokens share this
 * exact type.
 */
class ViewModelSetBindingA : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
