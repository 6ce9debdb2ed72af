/*
 * Type token for one class-and-factory pair; ViewModelProviderTypeTokenAlt names the same type.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

class ViewModelProviderTypeToken2 : TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
