package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same type argument as the other map tokens, but this class is its own key.
 */
class ViewModelMapTypeTokenSix : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
