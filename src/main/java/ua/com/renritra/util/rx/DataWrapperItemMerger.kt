/*
 * Folds one wrapped item into a running list: when the wrapper's data is null the incoming list
 * instance is returned as is, otherwise the list produced by toArrayList gets the item appended at
 * the end.
 */
package ua.com.renritra.util.rx

import io.reactivex.functions.BiFunction

import resource.DataWrapper
import ua.com.renritra.domain.util.toArrayList

internal object DataWrapperItemMerger : BiFunction<List<Any?>, DataWrapper<Any?>, List<Any?>> {
    override fun apply(
            notifications: List<Any?>,
            notificationWrapper: DataWrapper<Any?>
    ): List<Any?> {
        var newNotifications: List<Any?> = notifications
        val newData = notificationWrapper.data

        if (newData != null) {
            newNotifications = notifications.toArrayList()
            newNotifications.add(newData)
        }
        return newNotifications
    }
}
