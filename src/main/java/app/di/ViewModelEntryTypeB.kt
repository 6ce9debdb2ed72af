package app.di

import androidx.lifecycle.ViewModel
import di.core.e0_2

/**
 * Same pair type as ViewModelEntryTypeA, but a separate token class for a separate binding.
 */
class ViewModelEntryTypeB : e0_2<Pair<Class<out ViewModel>, () -> ViewModel>>()
