/*
 * Captures BusinessNotificationChecker as a generic Kodein type reference.
 */
package app.di

import app.promo.bridge.BusinessNotificationChecker
import org.kodein.di.TypeReference

internal class TypeTokenF5 : TypeReference<BusinessNotificationChecker>()
