package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Key for the set of all class and factory pairs, typed with the ViewModel base.
 */
class ViewModelProviderSetKey :
  TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
