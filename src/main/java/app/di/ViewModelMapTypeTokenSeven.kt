package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * The subclass keeps the pair's generic arguments after erasure for runtime lookup.
 */
class ViewModelMapTypeTokenSeven : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
