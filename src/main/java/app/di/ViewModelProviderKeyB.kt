/*
 * Kodein key for a pair of any ViewModel class and its factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelProviderKeyB : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
