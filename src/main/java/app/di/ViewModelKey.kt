/*
 * Kodein type token naming a pair of any ViewModel subclass and a lambda returning ViewModel.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelKey : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
