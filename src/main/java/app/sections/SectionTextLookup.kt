/*
 * Delegates each lookup to the repository's sectionText, returning its Completable unchanged.
 */
package app.sections

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class SectionTextLookup(private val section: AppRepository.BonusRepository) {

    fun lookup(param: String): Completable = section.sectionText(param)
}
