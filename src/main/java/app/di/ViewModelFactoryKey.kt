package app.di

import androidx.lifecycle.ViewModelProvider
import di.core.TypeToken

/**
 * Type key for the lifecycle ViewModelProvider.Factory binding.
 */
class ViewModelFactoryKey : TypeToken<ViewModelProvider.Factory>()
