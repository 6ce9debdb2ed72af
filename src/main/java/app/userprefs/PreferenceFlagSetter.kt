/*
 * Writes the autosend flag straight to the repository and returns nothing.
 */
package app.userprefs

import app.payment.model.AppRepository

class PreferenceFlagSetter(private val userSection: AppRepository.RiderRepository) {

    fun setFlag(flag: Boolean) {
        userSection.setAutosendFlag(flag)
    }
}
