package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

/**
 * Type token for a view model class paired with its factory.
 **/
class ViewModelProviderEntryM8 : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
