/*
 * Emits at once a placeholder list for the loading state: one loading status card followed by
 * EMPTY_CARDS_SIZE empty cards, six items with the current constant.
 */
package ua.com.renritra.usecase

import androidx.annotation.MainThread
import io.reactivex.Single
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.UIActiveOrderItem

private const val EMPTY_CARDS_SIZE = 5

class GetEmptyActiveOrderUiForLoadStateUseCase : UseCase.SingleUseCase<List<UIActiveOrderItem>> {

    @MainThread
    override fun execute(): Single<List<UIActiveOrderItem>> {
        return Single.just(listOf(
            UIActiveOrderItem.LOADING_DATA_STATUS_CARD,
            *Array(EMPTY_CARDS_SIZE) { UIActiveOrderItem.LOADING_DATA_EMPTY_CARD }
        ))
    }
}
