package app.di

import app.promo.bridge.PromoEventsMarker
import di.core.TypeToken

// Type token for PromoEventsMarker.
class CallbackTypeRef : TypeToken<PromoEventsMarker?>()
