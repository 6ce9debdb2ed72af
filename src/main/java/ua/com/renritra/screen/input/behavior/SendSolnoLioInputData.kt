/*
 * Input for a SolnoLio ticket with no starting comment, a fixed title and placeholder, a
 * 160-character limit, and the order id.
 */
package ua.com.renritra.screen.input.behavior

import ua.com.renritra.R

class SendSolnoLioInputData(val orderId: String) : InputData(null,
        titleId = R.string.ticket_lost_things_nav_title,
        placeholderId = R.string.ticket_lost_things_empty_placeholder,
        charsMaxCount = 160)
