package app.di

import app.promo.bridge.PromoEventsMarker
import di.core.TypeToken

/**
 * Key for PromoEventsMarker in the di.core container.
 */
class PromoEventsMarkerTypeToken : TypeToken<PromoEventsMarker>()
