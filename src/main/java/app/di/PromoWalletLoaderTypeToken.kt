/*
 * Keeps the PromoWalletLoader type through TypeReference as a key for binding and lookup.
 */
package app.di

import app.payment.usecases.PromoWalletLoader
import org.kodein.di.TypeReference

class PromoWalletLoaderTypeToken : TypeReference<PromoWalletLoader>()
