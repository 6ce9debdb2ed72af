package app.di

import di.core.TypeToken
import app.payment.usecases.WalletLoader

/**
 * Type key under which the injector resolves the WalletLoader binding.
 */
class WalletLoaderKey : TypeToken<WalletLoader>()
