/*
 * Marks promos as read by reducing each PromoEvent to its id and passing the id list to the promo
 * section. Invoke wraps a bare list in Param, so callers can skip building one.
 */
package ua.com.renritra.domain.usecase

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.usecase.base.UseCase

/**
 * Use case marks the given promos as read by their ids
 */
class ReadPromosUseCase(private val promoSection: DataSource.PromoSection)
    : UseCase.CompletableUseCaseWithParams<ReadPromosUseCase.Param> {

    data class Param(val promos:List<PromoEvent>)

    override fun execute(param: Param): Completable {
        /**
         * The order and any duplicates of the input carry over into the id list, and an empty list
         * still reaches markAsRead.
         */
        val promoIds:List<String> = param.promos.map { it.id }
        return promoSection.markAsRead(promoIds)
    }

    operator fun invoke(promos:List<PromoEvent>) : Completable = execute(Param(promos))
}
