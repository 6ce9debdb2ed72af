/*
 * Type key for any ViewModel subclass's class paired with its factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.kodein.di.TypeReference

internal class ViewModelProviderTypeTokenE :
    TypeReference<Pair<Class<out ViewModel>, () -> ViewModel>>()
