/*
 * Works like the item merger but appends every element of the wrapper's collection; a null
 * collection returns the incoming list as is, while an empty one still returns the toArrayList
 * result with nothing added.
 */
package ua.com.renritra.util.rx

import io.reactivex.functions.BiFunction

import resource.DataWrapper
import ua.com.renritra.domain.util.toArrayList

internal object DataWrapperListMerger : BiFunction<List<Any?>, DataWrapper<Collection<Any?>>, List<Any?>> {
    override fun apply(
            notifications: List<Any?>,
            notificationWrapper: DataWrapper<Collection<Any?>>
    ): List<Any?> {
        var newNotifications: List<Any?> = notifications
        val newData = notificationWrapper.data

        if (newData != null) {
            newNotifications = notifications.toArrayList()
            newNotifications.addAll(newData)
        }
        return newNotifications
    }
}
