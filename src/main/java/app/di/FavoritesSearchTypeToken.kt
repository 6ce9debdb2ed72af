/*
 * TypeReference subclass giving Kodein a runtime type key for FavoritesSearch.
 */
package app.di

import app.address.suggest.FavoritesSearch
import org.kodein.di.TypeReference

class FavoritesSearchTypeToken : TypeReference<FavoritesSearch>()
