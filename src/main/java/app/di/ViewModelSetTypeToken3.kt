package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * The token is for a set of wildcard pairs, not a single pair.
 */
class ViewModelSetTypeToken3 : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
