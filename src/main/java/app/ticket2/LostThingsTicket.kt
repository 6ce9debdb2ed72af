/*
 * Comment-screen config for lost things, with input capped at 160 characters and no required
 * resource.
 */
package app.ticket2

import ua.com.renritra.R

class LostThingsTicket(val orderId: String) : CommentConfig(
    requiredResId = null,
    titleResId = R.string.ticket_lost_things_nav_title,
    hintResId = R.string.ticket_lost_things_empty_placeholder,
    maxLength = 160
)
