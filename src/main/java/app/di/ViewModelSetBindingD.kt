/*
 * Fourth of six identical tokens naming a set of ViewModel class-and-factory pairs.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelSetBindingD : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
