package app.di

import app.carclass2.RideSomeoneElseNotificationTrigger
import di.core.e0_2

/**
 * Type token used to look up the RideSomeoneElseNotificationTrigger binding.
 */
class RideSomeoneElseNotificationTriggerTypeToken : e0_2<RideSomeoneElseNotificationTrigger>()
