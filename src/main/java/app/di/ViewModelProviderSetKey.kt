/*
 * Kodein key for the whole set of ViewModel class-and-factory pairs.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelProviderSetKey :
  TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
