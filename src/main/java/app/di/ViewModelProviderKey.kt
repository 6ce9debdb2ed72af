/*
 * Captures a single view-model class-and-factory pair type for lookups.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelProviderKey : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
