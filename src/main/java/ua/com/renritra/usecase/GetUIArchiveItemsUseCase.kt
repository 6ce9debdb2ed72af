/*
 * Turns archive, promo or active-order messages into a flat list of UI rows. execute picks a
 * source stream by Param. buildItems then groups the messages by groupId and sorts each group
 * newest first. Each group becomes one header row followed by one message row per message. Headers
 * come from buildHeader, which formats dates, times and strings through Platform, and each row's
 * position comes from getPositionFor.
 */
package ua.com.renritra.usecase

import io.reactivex.Single

import ua.com.renritra.R
import ua.com.renritra.data.util.model.extractOrderUID
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import ua.com.renritra.domain.models.order.archive.ArchiveMessageType
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.models.Position
import ua.com.renritra.models.UIArchiveItem
import ua.com.renritra.util.archiveMessageIcon

class GetUIArchiveItemsUseCase(
        private val promoSection: DataSource.PromoSection,
        private val historySection: DataSource.HistorySection,
        private val activeOrderSection: DataSource.ActiveOrderSection,
        private val platform: Platform) : UseCase.SingleUseCaseWithParams<GetUIArchiveItemsUseCase.Param, List<UIArchiveItem>> {

    /**
     * Selects the message source: Archive and Promo read from the promo section, and Order reads
     * the notifications of the given order UID from the active-order section.
     */
    sealed class Param {
        object Archive : Param()
        object Promo : Param()
        data class Order(val orderUid: String) : Param()
    }

    /**
     * Lets callers call the use case directly; it does the same as execute.
     */
    operator fun invoke(param: Param): Single<List<UIArchiveItem>> = execute(param)

    override fun execute(param: Param): Single<List<UIArchiveItem>> {
        // For Archive, the history cache is read inside map, so it is read again each time the
        // archive Single emits. A message is kept when the order UID taken from its groupId equals
        // the id of any cached order, which means one scan of the orders per message.
        val itemSource = when (param) {
            is Param.Order -> activeOrderSection.getOrderNotifications(param.orderUid)
            // Only messages that belong to an order from the history cache
            is Param.Archive -> promoSection.getArchiveMessages().map { messages ->
                historySection.getHistoryCache().let { orders ->
                    messages.filter { message ->
                        orders.any { order -> message.groupId.extractOrderUID() == order.id }
                    }
                }
            }
            is Param.Promo -> promoSection.getPromoMessages()
        }
        // Only Order requests get the fixed-title header; Archive and Promo get date and
        // time-range headers.
        return itemSource.map {
            buildItems(it, param is Param.Order)
        }
    }

    private fun buildItems(messages: List<ArchiveMessage>, isOrder: Boolean): List<UIArchiveItem> {
        // groupBy keeps groups in the order their first message appears, and no group is ever
        // empty, so the first() and last() calls in the header helpers cannot fail. Each group
        // yields size + 1 rows, because the header is inserted at index 0 after the message rows
        // are built. Example: a group of three messages gives header, TOP, MIDDLE, BOTTOM.
        return messages
                .groupBy { it.groupId }.values
                .flatMap { group ->
                    group.sortedByDescending { it.sendDate }.let { messages ->
                        messages
                                .mapIndexed { index, message -> message.toUIMessage(index.getPositionFor(group.size)) }
                                .toMutableList<UIArchiveItem>()
                                .apply { add(0, messages.buildHeader(isOrder)) }
                    }
                }
    }

    private fun ArchiveMessage.toUIMessage(position: Position) =
            UIArchiveItem.UIMessage(type.archiveMessageIcon(), message, position)


    /**
     * Called on a group already sorted newest first, so the date shown is that of the newest
     * message.
     */
    private fun List<ArchiveMessage>.buildHeader(isOrder: Boolean): UIArchiveItem.UIHeader =
            if (isOrder) UIArchiveItem.UIHeader(platform.getString(R.string.aon_cell_left_view_title), "")
            else UIArchiveItem.UIHeader(formatSendDate(this), formatTimeRange(this))

    /**
     * True for every type except PLAINTEXT_RIDER and PLAINTEXT; only such groups get a time range.
     */
    private fun isNotPlainText(message: ArchiveMessage) =
            !listOf(ArchiveMessageType.PLAINTEXT_RIDER, ArchiveMessageType.PLAINTEXT)
                    .contains(message.type)

    /**
     * Puts the localized today or yesterday label before the formatted date, as "label, date"; any
     * other date is shown alone.
     */
    private fun formatSendDate(list: List<ArchiveMessage>): String {
        val sendDate = list.first().sendDate
        return platform.getDateMonthFormatted(sendDate).let { date ->
            if (platform.isToday(sendDate)) {
                "${platform.getString(R.string.notifications_archive_time_today)}, $date"
            } else if (platform.isYesterday(sendDate)) {
                "${platform.getString(R.string.notifications_archive_time_yesterday)}, $date"
            } else {
                date
            }
        }
    }

    /**
     * The list is sorted newest first, so last() is the oldest message and the range reads "oldest
     * - newest". When both times format to the same string only one is shown, and plain-text
     * groups get an empty string.
     */
    private fun formatTimeRange(list: List<ArchiveMessage>): String {
        return if (isNotPlainText(list.first())) {
            val endDate = platform.formatDayTime(list.last().sendDate)
            val startDate = platform.formatDayTime(list.first().sendDate)
            if (endDate != startDate) "$endDate - $startDate" else endDate
        } else ""
    }

    /**
     * The size check comes first, so a one-message group is SINGLE whatever its index. For size 4
     * the result is: 0 TOP, 1 and 2 MIDDLE, 3 BOTTOM.
     */
    private fun Int.getPositionFor(size: Int) =
            when {
                size == 1 -> Position.SINGLE
                this == 0 -> Position.TOP
                this == size - 1 -> Position.BOTTOM
                else -> Position.MIDDLE
            }
}
