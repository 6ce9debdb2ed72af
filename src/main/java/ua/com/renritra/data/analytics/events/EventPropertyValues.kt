/*
 * Fixed start values: direct, system push or plain-text push.
 */
package ua.com.renritra.data.analytics.events

object EventPropertyValues {

    const val START_DIRECT = "direct"
    const val START_PUSH_SYSTEM = "push_system"
    const val START_PUSH_PLAIN_TEXT = "push_plain_text"

}
