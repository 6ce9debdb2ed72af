/*
 * Carries FavoritesSearch from app.address.suggest as its superclass type argument.
 */
package app.di

import app.address.suggest.FavoritesSearch
import org.kodein.di.TypeReference

class TypeTokenC40 : TypeReference<FavoritesSearch>()
