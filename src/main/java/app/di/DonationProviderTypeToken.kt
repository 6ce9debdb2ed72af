/*
 * Type token matching the class-and-factory pair that DonationViewModelProvider returns.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.donation.DonationViewModel

class DonationProviderTypeToken : TypeReference<Pair<Class<DonationViewModel>, () -> DonationViewModel>>()
