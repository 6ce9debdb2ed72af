/*
 * Kodein type token capturing the DonationSender type for binding lookups.
 */
package app.di

import app.order.DonationSender
import org.kodein.di.TypeReference

class DonationSenderTypeToken : TypeReference<DonationSender>()
