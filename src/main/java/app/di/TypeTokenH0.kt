/*
 * Captures RateTripNotificationSource as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.ride2.RateTripNotificationSource
import org.kodein.di.TypeReference

class TypeTokenH0 : TypeReference<RateTripNotificationSource>()
