package app.di

import app.order.DonationSender
import di.core.TypeToken

/**
 * Type key for resolving DonationSender from the container.
 */
class ProviderTypeToken26 : TypeToken<DonationSender>()
