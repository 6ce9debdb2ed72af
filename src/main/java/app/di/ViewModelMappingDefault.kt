/*
 * Captures a pair of a ViewModel subclass and its factory lambda.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelMappingDefault :
    TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
