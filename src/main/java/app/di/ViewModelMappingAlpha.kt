package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * A separate subclass with the same generic type gives a distinct injection key.
 */
class ViewModelMappingAlpha :
    TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
