package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Token for a set of view model class and factory pairs, matched by its full generic type.
 */
class ViewModelMapSetTypeA : e0_2<Set<out Pair<Class<out ViewModel>, () -> ViewModel>>>()
