/*
 * Type key for a set of ViewModel class and factory pairs.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

internal class ViewModelSetTypeTokenA :
    TypeReference<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
