package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * The set type survives erasure because it is fixed in this subclass's signature.
 */
class ViewModelSetTypeTokenSeven : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
