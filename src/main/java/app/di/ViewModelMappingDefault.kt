package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Injection key for one ViewModel class and factory pair of any subtype.
 */
class ViewModelMappingDefault :
    TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
