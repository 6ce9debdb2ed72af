/*
 * Delegates section loading to the repository's fetchSection and returns its Completable
 * unchanged.
 */
package eta.section

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Completable

class EtaSectionLoader(private val section: AppRepository.BonusRepository) {

    fun loadSection(param: String): Completable = section.fetchSection(param)
}
