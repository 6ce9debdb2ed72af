package app.di

import app.promo.bridge.PromoCodeAvailability
import di.core.TypeToken

// Type token for PromoCodeAvailability.
class ScopeTypeRef : TypeToken<PromoCodeAvailability>()
