package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * A concrete subclass keeps the generic pair type after erasure, so it can serve as a lookup key.
 */
class ViewModelMapTypeTokenZero : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
