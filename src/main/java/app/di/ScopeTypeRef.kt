package app.di

import app.promo.bridge.PromoCodeAvailability
import org.kodein.di.TypeReference

// Type token for PromoCodeAvailability.
class ScopeTypeRef : TypeReference<PromoCodeAvailability>()
