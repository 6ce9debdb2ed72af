/*
 * Captures PromoEventsMarker as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.promo.bridge.PromoEventsMarker
import org.kodein.di.TypeReference

class TypeTokenH1 : TypeReference<PromoEventsMarker>()
