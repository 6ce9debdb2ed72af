/*
 * Captures one pair of any view model class and its factory as a container key.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelProviderTypeToken3 : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
