/*
 * Kodein type key for one view-model class-and-factory pair, generics kept.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelBindingTokenH4 : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
