package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Type key for a single class-to-factory pair whose class is widened to any ViewModel subtype.
 */
class ViewModelEntryKey : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
