package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Generic view model entry token, separate from entry types A and B.
 */
class ViewModelEntryTypeC : e0_2<Pair<Class<out ViewModel>, () -> ViewModel>>()
