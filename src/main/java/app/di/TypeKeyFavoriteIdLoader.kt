/*
 * Captures FavoriteIdLoader in its supertype for Kodein type-token lookup.
 */
package app.di

import org.kodein.di.TypeReference
import favorites3.FavoriteIdLoader

internal class TypeKeyFavoriteIdLoader : TypeReference<FavoriteIdLoader>()
