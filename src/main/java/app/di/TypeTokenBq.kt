package app.di

import favorites3.FavoriteAddressSearch
import di.core.e0_2

/**
 * The subclass fixes FavoriteAddressSearch from favorites3 as its type argument.
 */
class TypeTokenBq : e0_2<FavoriteAddressSearch>()
