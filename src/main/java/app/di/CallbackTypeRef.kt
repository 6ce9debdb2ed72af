package app.di

import app.promo.bridge.PromoEventsMarker
import org.kodein.di.TypeReference

// Type token for PromoEventsMarker.
class CallbackTypeRef : TypeReference<PromoEventsMarker>()
