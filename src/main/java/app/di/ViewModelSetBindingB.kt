package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same generic type as ViewModelSetBindingA; only the class itself tells them apart.
 */
class ViewModelSetBindingB : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
