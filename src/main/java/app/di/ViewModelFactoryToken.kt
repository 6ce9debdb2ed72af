/*
 * A Kodein type reference that captures ViewModelProvider.Factory as its generic argument.
 */
package app.di

import androidx.lifecycle.ViewModelProvider
import org.kodein.di.TypeReference

internal class ViewModelFactoryToken : TypeReference<ViewModelProvider.Factory>()
