package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same pair type as the other map tokens, with a distinct class identity.
 */
class ViewModelMapTypeTokenTen : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
