/*
 * Reports Google Pay as enabled only when a remote Google Pay config exists and the product
 * section's isUwalletEnabled returns true.
 */
package ua.com.renritra.domain.usecase.payment.googlepay

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class GetGooglePayRemoteConfigEnabledUseCase(
        private val dataSection: DataSource.RemoteConfigSection,
        private val productSection: DataSource.ProductSection
) : UseCase.ResultUseCase<Boolean> {

    override fun execute(): Boolean {
        // When the config is null, isUwalletEnabled is never called.
        return dataSection.getGooglePayRemoteConfig() != null && productSection.isUwalletEnabled()
    }
}
