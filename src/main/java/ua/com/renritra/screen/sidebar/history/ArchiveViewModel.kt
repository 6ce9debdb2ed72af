/*
 * Builds the archive query and hands it to the mapper. A non-null order uid requests only that
 * order's items, and null requests the whole archive. The returned Single does nothing until the
 * caller subscribes.
 */
package ua.com.renritra.screen.sidebar.history

import app.ride2.ArchiveMessagesMapper
import app.ride2.ArchiveMessagesMapper.Param as ArchiveParam
import app.order.ui.ChatItem
import io.reactivex.rxjava3.core.Single
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class ArchiveViewModel(
    private val getUIArchiveItemsUseCase: ArchiveMessagesMapper
) : RiderBaseViewModel() {

    fun loadArchiveItems(orderUid: String?): Single<List<ChatItem>> {
        val param = orderUid?.let(ArchiveParam::Order) ?: ArchiveParam.Archive
        return getUIArchiveItemsUseCase.getItems(param).ioToMainSingle()
    }
}
