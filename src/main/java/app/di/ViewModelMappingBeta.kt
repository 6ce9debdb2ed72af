package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Same pair type as the other mappings, but a different key class.
 */
class ViewModelMappingBeta :
    TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
