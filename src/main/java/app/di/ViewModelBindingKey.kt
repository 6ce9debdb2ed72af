package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Type key for one ViewModel class-to-factory pair, with the same type as ViewModelEntryKey.
 */
class ViewModelBindingKey : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
