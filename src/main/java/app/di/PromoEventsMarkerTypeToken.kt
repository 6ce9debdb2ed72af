package app.di

import app.promo.bridge.PromoEventsMarker
import org.kodein.di.TypeReference

/**
 * Kodein type key for PromoEventsMarker, made by subclassing TypeReference.
 */
class PromoEventsMarkerTypeToken : TypeReference<PromoEventsMarker>()
