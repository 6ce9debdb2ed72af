package datasection

import app.payment.model.AppRepository

/**
 * Reads the flag kept in the app settings data section.
 */
open class SectionFlagReader(private val dataSection: AppRepository.AppSettingsRepository) {

    /**
     * Passes through whatever the repository returns, so null reaches callers unchanged.
     */
    open fun isEnabled(): Boolean? = dataSection.isFlagEnabled()
}
