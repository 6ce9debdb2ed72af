/*
 * Type key for any ViewModel subclass's class paired with its factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

internal class ViewModelProviderTypeTokenB :
    TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
