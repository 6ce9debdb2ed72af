/*
 * Captures one view-model class paired with its factory, as ViewModelEntryKey does.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelEntryTypeKey : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
