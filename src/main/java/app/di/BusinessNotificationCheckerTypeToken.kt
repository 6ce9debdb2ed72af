/*
 * Captures BusinessNotificationChecker as a TypeReference superclass argument for Kodein type
 * lookups.
 */
package app.di

import app.promo.bridge.BusinessNotificationChecker
import org.kodein.di.TypeReference

public class BusinessNotificationCheckerTypeToken : TypeReference<BusinessNotificationChecker>()
