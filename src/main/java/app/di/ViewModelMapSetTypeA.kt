/*
 * Kodein TypeReference for a set of ViewModel class-and-factory pairs.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelMapSetTypeA : TypeReference<Set<out Pair<Class<out ViewModel>, () -> ViewModel>>>()
