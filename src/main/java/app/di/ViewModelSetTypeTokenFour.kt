package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * A set token for view model pairs, distinct from the other set tokens by class.
 */
class ViewModelSetTypeTokenFour : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
