package datasection

import app.payment.model.AppRepository

/**
 * Writes the flag kept in the app settings data section.
 */
open class SectionFlagWriter(private val dataSection: AppRepository.AppSettingsRepository) {

    /**
     * Every call goes straight to the repository; nothing is cached here.
     */
    open fun setEnabled(enabled: Boolean) {
        dataSection.setFlagEnabled(enabled)
    }
}
