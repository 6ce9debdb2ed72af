package app.di

import app.promo.bridge.BusinessNotificationChecker
import di.core.e0_2

/**
 * Type token used to look up the BusinessNotificationChecker binding.
 */
class BusinessNotificationCheckerTypeToken : e0_2<BusinessNotificationChecker>()
