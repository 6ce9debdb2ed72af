package app.di

import app.promo.bridge.PromoSectionGateway
import di.core.TypeToken

// Type token for PromoSectionGateway.
class ServiceTypeRef : TypeToken<PromoSectionGateway>()
