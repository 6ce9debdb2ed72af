/*
 * Immutable record of one archived message, holding its type, text, send time and group id, with
 * data-class value equality.
 */
package ua.com.renritra.domain.models.order.archive

import java.util.Date

data class ArchiveMessage(
    val type: ArchiveMessageType,
    val message: String,
    val sendDate: Date,
    val groupId: String
)
