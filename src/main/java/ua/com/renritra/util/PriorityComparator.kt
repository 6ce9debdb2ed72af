/*
 * Orders notifications by ascending priority and breaks ties by the earlier feed time, but only
 * when both items have one.
 */
package ua.com.renritra.util

import ua.com.renritra.models.UIEvrivelNotification

internal object PriorityComparator : Comparator<UIEvrivelNotification> {
	override fun compare(first: UIEvrivelNotification, second: UIEvrivelNotification): Int {
		val hasFeedTime = first.extra.feedTime != null && second.extra.feedTime != null
		val isEqualPriority = first.priority - second.priority == 0
		return if (hasFeedTime && isEqualPriority) {
			(first.extra.feedTime!! - second.extra.feedTime!!).toInt()
		} else {
			first.priority - second.priority
		}
	}
}
