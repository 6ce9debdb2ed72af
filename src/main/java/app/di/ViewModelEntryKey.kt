/*
 * Captures the same view-model class-and-factory pair type as ViewModelBindingKey.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelEntryKey : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
