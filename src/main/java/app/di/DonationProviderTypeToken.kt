package app.di

import di.core.e0_2
import ua.com.renritra.screen.donation.DonationViewModel

/**
 * Token for DonationViewModel's class and factory pair.
 */
class DonationProviderTypeToken : e0_2<Pair<Class<DonationViewModel>, () -> DonationViewModel>>()
