package app.di

import app.promo.bridge.BusinessNotificationChecker
import di.core.TypeToken

/**
 * Type key for BusinessNotificationChecker, captured through the generic supertype argument.
 */
internal class TypeTokenF5 : TypeToken<BusinessNotificationChecker>()
