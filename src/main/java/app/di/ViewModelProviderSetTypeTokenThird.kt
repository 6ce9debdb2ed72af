package app.di

import androidx.lifecycle.ViewModel
import cb.Pair
import di.core.TypeToken

/**
 * Set-of-pairs token, distinct from the other set tokens only by class.
 */
class ViewModelProviderSetTypeTokenThird : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
