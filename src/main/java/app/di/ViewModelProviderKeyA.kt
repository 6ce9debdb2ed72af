package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Keys A, B and C share one generic type, so only the subclass tells them apart.
 */
class ViewModelProviderKeyA : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
