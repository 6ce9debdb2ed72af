package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * The subclass keeps the wildcard pair type in its superclass signature.
 */
class ViewModelMapTypeTokenEleven : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
