/*
 * Wraps a comment reason in a UI feedback item that always starts unchecked; only the forward
 * direction is defined here.
 */
package ua.com.renritra.models.mapper

import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.models.CommentReason
import ua.com.renritra.models.UIDriverFeedback

class DriverFeedbackMapper : Mapper<CommentReason, UIDriverFeedback>() {

    override fun map(from: CommentReason): UIDriverFeedback {
        return UIDriverFeedback(commentItem = from, checked = false)
    }

}
