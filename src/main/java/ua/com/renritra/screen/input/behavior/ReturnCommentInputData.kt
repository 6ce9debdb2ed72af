/*
 * Comment input with no title (id 0) and a 120-character limit.
 */
package ua.com.renritra.screen.input.behavior

import androidx.annotation.StringRes

class ReturnCommentInputData(
        startComment: String?,
        @StringRes placeholderId: Int
) : InputData(startComment, 0, placeholderId, charsMaxCount = 120)
