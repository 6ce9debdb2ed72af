/*
 * Carries FavoriteAddressSearch; TypeTokenC40's FavoritesSearch is a different type.
 */
package app.di

import favorites3.FavoriteAddressSearch
import org.kodein.di.TypeReference

class TypeTokenBq : TypeReference<FavoriteAddressSearch>()
