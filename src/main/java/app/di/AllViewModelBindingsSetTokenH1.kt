/*
 * Kodein type key for a set of view-model class-and-factory pairs.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class AllViewModelBindingsSetTokenH1 : TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
