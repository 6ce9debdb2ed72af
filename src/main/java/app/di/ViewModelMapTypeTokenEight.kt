package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Identical to its siblings in type. Only its class identity makes it different.
 */
class ViewModelMapTypeTokenEight : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
