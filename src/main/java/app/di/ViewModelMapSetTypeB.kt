package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Another token for a view model pair set, kept apart from the other set tokens.
 */
class ViewModelMapSetTypeB : e0_2<Set<out Pair<Class<out ViewModel>, () -> ViewModel>>>()
