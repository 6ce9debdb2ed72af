package app.di

import app.promo.bridge.PromoCodeAvailability
import di.core.TypeToken

/**
 * Key for PromoCodeAvailability in the di.core container.
 */
class PromoCodeAvailabilityTypeToken : TypeToken<PromoCodeAvailability>()
