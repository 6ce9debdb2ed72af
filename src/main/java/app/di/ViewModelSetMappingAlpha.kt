/*
 * Captures a set of pairs, each a ViewModel class and its factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelSetMappingAlpha :
    TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
