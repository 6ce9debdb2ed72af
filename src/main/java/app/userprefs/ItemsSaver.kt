/*
 * Hands the given id list to the repository as the preferred ids.
 */
package app.userprefs

import app.payment.model.AppRepository

class ItemsSaver(
    private val dataSection: AppRepository.RiderRepository
) {
    fun saveItems(params: List<String>) {
        dataSection.setPreferredIds(params)
    }
}
