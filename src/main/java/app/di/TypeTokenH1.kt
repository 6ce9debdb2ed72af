package app.di

import app.promo.bridge.PromoEventsMarker
import di.core.TypeToken

class TypeTokenH1 : TypeToken<PromoEventsMarker>()
