/*
 * Captures the WalletLoader type for building a Kodein type token.
 */
package app.di

import org.kodein.di.TypeReference
import app.payment.usecases.WalletLoader

class WalletLoaderKey : TypeReference<WalletLoader>()
