package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same generic type as keys A and B; distinct only by subclass.
 */
class ViewModelProviderKeyC : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
