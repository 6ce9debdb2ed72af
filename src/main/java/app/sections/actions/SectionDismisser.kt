/*
 * Forwards a dismiss request directly to the injected bonus repository.
 */
package app.sections.actions

import app.payment.model.AppRepository

class SectionDismisser(
    private val section: AppRepository.BonusRepository
) {
    fun dismiss() {
        section.dismiss()
    }
}
