package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same set type as ViewModelSetBindingA; distinct only as a class.
 */
class ViewModelSetBindingC : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
