package app.di

import app.promo.bridge.PromoSectionGateway
import org.kodein.di.TypeReference

// Type token for PromoSectionGateway.
class ServiceTypeRef : TypeReference<PromoSectionGateway>()
