package app.di

import app.payment.usecases.PromoWalletLoader
import org.kodein.di.TypeReference

// Type token for PromoWalletLoader.
class ChannelTypeRef : TypeReference<PromoWalletLoader>()
