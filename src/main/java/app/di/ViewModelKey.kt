package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Widened pair type, same as the ViewModelMapEntry tokens; distinct only as a class.
 */
class ViewModelKey : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
