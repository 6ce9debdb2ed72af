package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Another view model pair set token, kept separate by its own class.
 */
class ViewModelMapSetTypeD : e0_2<Set<out Pair<Class<out ViewModel>, () -> ViewModel>>>()
