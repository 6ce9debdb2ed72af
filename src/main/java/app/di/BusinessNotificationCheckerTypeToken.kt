package app.di

import app.promo.bridge.BusinessNotificationChecker
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps BusinessNotificationChecker as its superclass type argument.
 */
public class BusinessNotificationCheckerTypeToken : TypeToken<BusinessNotificationChecker>()
