package app.di

import app.promo.bridge.PromoCodeAvailability
import org.kodein.di.TypeReference

/**
 * Kodein type key for PromoCodeAvailability, made by subclassing TypeReference.
 */
class PromoCodeAvailabilityTypeToken : TypeReference<PromoCodeAvailability>()
