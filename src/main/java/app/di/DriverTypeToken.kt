/*
 * A Kodein type reference that captures FetchMapPlacesInteractor as its generic argument.
 */
package app.di

import interactor.FetchMapPlacesInteractor
import org.kodein.di.TypeReference

internal class DriverTypeToken : TypeReference<FetchMapPlacesInteractor>()
