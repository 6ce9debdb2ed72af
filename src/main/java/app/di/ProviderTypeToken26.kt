/*
 * Runtime type token for DonationSender, used as a Kodein binding key.
 */
package app.di

import app.order.DonationSender
import org.kodein.di.TypeReference

class ProviderTypeToken26 : TypeReference<DonationSender>()
