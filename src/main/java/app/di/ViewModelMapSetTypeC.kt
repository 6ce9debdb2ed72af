package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * A further view model pair set token, distinct from the other sets.
 */
class ViewModelMapSetTypeC : e0_2<Set<out Pair<Class<out ViewModel>, () -> ViewModel>>>()
