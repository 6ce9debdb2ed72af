package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

/**
 * Type token for the set of view model classes paired with their factories.
 **/
class ViewModelProviderSetN8 : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
