/*
 * Kodein type token capturing HomeProvider for lookup through TT().
 */
package app.di

import org.kodein.di.TypeReference
import provider.HomeProvider

class HomeProviderToken : TypeReference<HomeProvider>()
