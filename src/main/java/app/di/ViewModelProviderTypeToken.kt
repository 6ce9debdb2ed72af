package app.di

import androidx.lifecycle.ViewModel
import kotlin.Pair
import org.kodein.di.TypeReference

/**
 * Kodein type key for a single pair of a ViewModel subclass and its factory.
 */
class ViewModelProviderTypeToken : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
