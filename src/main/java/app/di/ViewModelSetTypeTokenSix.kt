package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * The subclass keeps the set of pairs as its type argument after erasure.
 */
class ViewModelSetTypeTokenSix : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
