package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Identical pair type to its siblings, but this class gives a separate key.
 */
class ViewModelMapTypeTokenFour : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
