package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Same set type as ViewModelClassSetTypeToken, declared as a separate class.
 */
class ViewModelClassSetTypeTokenTwo : e0_2<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
