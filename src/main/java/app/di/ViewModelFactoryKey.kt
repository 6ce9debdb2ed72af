/*
 * Kodein type key for the AndroidX ViewModelProvider.Factory binding.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

class ViewModelFactoryKey : TypeReference<ViewModelProvider.Factory>()
