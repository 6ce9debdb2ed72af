/*
 * Captures FavoriteIdLoader as a Kodein lookup key via a generic subclass.
 */
package app.di

import org.kodein.di.TypeReference
import favorites3.FavoriteIdLoader

class FavoriteIdLoaderTypeToken : TypeReference<FavoriteIdLoader>()
