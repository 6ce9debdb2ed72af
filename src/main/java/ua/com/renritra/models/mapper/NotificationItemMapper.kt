/*
 * Builds a notification list item from a notification's uiData, using its icon resource, its title
 * as the hint and its message.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.UIEvrivelNotification
import ua.com.renritra.uicomponents.contract.model.NotificationItem

class NotificationItemMapper : Mapper<UIEvrivelNotification, NotificationItem>() {

    override fun map(from: UIEvrivelNotification): NotificationItem {
        return NotificationItem(
            iconResId = from.uiData.iconResId,
            hint = from.uiData.title,
            message = from.uiData.message)
    }
}
