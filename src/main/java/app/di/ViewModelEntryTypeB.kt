/*
 * Kodein TypeReference for a class-and-factory pair accepting any ViewModel subtype through
 * out-projection.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelEntryTypeB : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
