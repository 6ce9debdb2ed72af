package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same generic type as keys A and C; distinct only by subclass.
 */
class ViewModelProviderKeyB : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
