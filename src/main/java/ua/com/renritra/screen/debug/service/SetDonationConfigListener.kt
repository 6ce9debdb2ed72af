/*
 * Takes a whole DonationConfig, not an index, and forwards it as is to the view model's
 * setDonationConfig.
 */
package ua.com.renritra.screen.debug.service

import ua.com.renritra.domain.models.DonationConfig

internal class SetDonationConfigListener(
        private val activity: ServiceMenuActivity
) : Function1<DonationConfig, Unit> {
    override fun invoke(newDonationConfig: DonationConfig) = activity
            .viewModel
            .setDonationConfig(newDonationConfig)
}
