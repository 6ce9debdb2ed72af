/*
 * Records which string tags have been seen for each notification kind class, keeping the kinds in
 * insertion order.
 */
package notification3

import app.order4.NotificationKind
import kotlin.reflect.KClass

class NotificationTagStore {

    private val tags: MutableMap<KClass<out NotificationKind>, Set<String>> = LinkedHashMap()

    /**
     * A null tag is ignored, and adding the same tag twice has no extra effect because tags are
     * held in a set.
     */
    fun add(notification: KClass<out NotificationKind>, tag: String?) {
        tag?.let {
            tags[notification] = (tags[notification] ?: emptySet()) + it
        }
    }

    /**
     * Removes the tag from every kind; kinds left without tags keep an empty set instead of being
     * dropped.
     */
    fun remove(tag: String?) {
        for (notification in tags.keys) {
            this.tags[notification] = (tags[notification] ?: emptySet())
                    .filter { it != tag }
                    .toSet()
        }
    }

    fun contains(notification: KClass<out NotificationKind>, tag: String?) =
            tags[notification]?.contains(tag) == true
}
