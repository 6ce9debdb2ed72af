package eta.section

import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.b_2

class EtaSectionLoader(private val section: AppRepository.BonusRepository) {

    /**
     * Delegates to the bonus repository with the parameter passed through unchanged.
     */
    fun loadSection(param: String): b_2 = section.fetchSection(param)
}
