package app.di

import app.payment.usecases.PromoWalletLoader
import di.core.TypeToken

// Type token for PromoWalletLoader.
class ChannelTypeRef : TypeToken<PromoWalletLoader>()
