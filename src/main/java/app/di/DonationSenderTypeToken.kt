package app.di

import app.order.DonationSender
import di.core.TypeToken

/**
 * The subclass records DonationSender as a type argument for lookup at runtime.
 */
class DonationSenderTypeToken : TypeToken<DonationSender>()
