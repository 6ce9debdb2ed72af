/*
 * Builds chat list items from either one order's notifications or the archive of promo messages.
 * loadItems picks the source from Param. Archive messages are kept only when their group's order
 * id matches a cached history order. mapToUiArchiveItems then splits the messages by group, sorts
 * each group newest first, sets each bubble's corner from its place in the group, and puts a
 * header before the group. The header is a fixed title for an order and a date label for the
 * archive.
 */
package app.ride2

import androidx.compose.runtime.internal.StabilityInferred
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.util.archiveMessageIcon
import app.mapping.OrderTimeFormatter
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.data.util.model.extractOrderUID
import order4.OrderFacade.OrderActiveApi
import order4.OrderFacade.OrderHistoryApi
import order4.OrderFacade.PromoEventsApi
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.archive.ArchiveMessage
import app.order.ui.ChatItem
import app.order.ui.ChatItem.ChatHeader
import app.order.ui.ChatItem.ChatMessage
import app.order.ui.MessagePosition

@StabilityInferred(0)
class ArchiveMessagesMapper(
    private val promoSection: PromoEventsApi,
    private val historySection: OrderHistoryApi,
    private val activeOrderSection: OrderActiveApi,
    private val platform: Platform
) {
    fun getItems(param: Param): Single<List<ChatItem>> {
        return loadItems(param)
    }

    sealed class Param {
        data class Order(val orderUid: String) : Param()
        object Archive : Param()
    }

    /**
     * Both sources go through the same mapping; isOrder only changes the header text.
     */
    fun loadItems(param: Param): Single<List<ChatItem>> {
        val orderNotifications = when (param) {
            is Param.Order -> {
                activeOrderSection.getOrderNotifications(param.orderUid)
            }

            is Param.Archive -> {
                // The history cache is read again on each emission. A message is dropped unless
                // some cached order's id equals the order UID extracted from its groupId.
                promoSection.getArchiveMessages().map { messages ->
                    val historyCache = historySection.getCachedHistoryOrders()
                    messages.filter { archiveMessage ->
                        val archiveOrderUid = archiveMessage.groupId.extractOrderUID()
                        historyCache.any { it.id == archiveOrderUid }
                    }
                }
            }
        }
        return orderNotifications.map { mapToUiArchiveItems(it, param is Param.Order) }
    }

    private fun mapToUiArchiveItems(messages: List<ArchiveMessage>, isOrder: Boolean): List<ChatItem> {
        // Example: in a group of three, indices 0, 1 and 2 give TOP, MIDDLE and BOTTOM; a group of
        // one gives SINGLE.
        fun getCornerType(
            index: Int,
            count: Int
        ): MessagePosition {
            return when {
                count == 1 -> MessagePosition.SINGLE
                index == 0 -> MessagePosition.TOP
                index == count - 1 -> MessagePosition.BOTTOM
                else -> MessagePosition.MIDDLE
            }
        }

        // groupBy keeps groups in the order their first message appears in the input. Only the
        // messages inside each group are re-sorted.
        return messages
            .groupBy { it.groupId }
            .values
            .map { groupedMessages ->
                val sortedGroup = groupedMessages.sortedWith(SendDateComparator())
                buildList<ChatItem> {
                    addAll(
                        sortedGroup.mapIndexed { index, message ->
                            message.toUiItem(getCornerType(index, sortedGroup.size))
                        }
                    )
                    val header = buildHeader(sortedGroup, isOrder)
                    // The header is inserted at position 0 after the messages are added, so each
                    // group reads header first. Groups are never empty, so first() in
                    // buildDateLabel has an element.
                    add(0, header)
                }
            }
            .flatten()
    }

    private fun buildHeader(messages: List<ArchiveMessage>, isOrder: Boolean): ChatHeader {
        return if (isOrder) {
            ChatHeader(platform.getString(R.string.aon_cell_left_view_title))
        } else {
            val headerTitle = buildDateLabel(messages)
            ChatHeader(headerTitle)
        }
    }

    private fun buildDateLabel(messages: List<ArchiveMessage>): String {
        // Because the group arrives sorted, first() is its newest message.
        val date = messages.first().sendDate
        var header = platform.getDateMonthFormatted(date)
        // A date from today or yesterday gets a word prefix before the day and month; any other
        // date shows only the day and month.
        when {
            platform.isToday(date) -> {
                header = platform.getString(R.string.notifications_archive_time_today) + ", " + header
            }

            platform.isYesterday(date) -> {
                header = platform.getString(R.string.notifications_archive_time_yesterday) + ", " + header
            }
        }
        return header
    }

    private fun ArchiveMessage.toUiItem(cornerType: MessagePosition): ChatMessage {
        return ChatMessage(
            icon = type.archiveMessageIcon(),
            message = message,
            position = cornerType,
            timeReceived = OrderTimeFormatter.formatTime(sendDate)
        )
    }

    // Newest messages first
    private class SendDateComparator : Comparator<ArchiveMessage> {
        override fun compare(messageA: ArchiveMessage, messageB: ArchiveMessage): Int {
            // Passing B before A reverses the natural ascending order of sendDate.
            return compareValues(messageB.sendDate, messageA.sendDate)
        }
    }
}
