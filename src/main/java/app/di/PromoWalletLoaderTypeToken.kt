package app.di

import app.payment.usecases.PromoWalletLoader
import di.core.e0_2

/**
 * Type token used to look up the PromoWalletLoader binding.
 */
class PromoWalletLoaderTypeToken : e0_2<PromoWalletLoader>()
