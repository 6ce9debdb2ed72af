/*
 * Returns the repository's autosend flag as it is, null included.
 */
package app.userprefs

import app.payment.model.AppRepository

class AutosendFlagReader(
    private val userSection: AppRepository.RiderRepository
) {
    fun getAutosendFlag(): Boolean? {
        return userSection.getAutosendFlag()
    }
}
