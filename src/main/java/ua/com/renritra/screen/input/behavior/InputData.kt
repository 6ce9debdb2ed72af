/*
 * Holds the settings of a comment screen and is Serializable, so it can be stored in a Bundle.
 */
package ua.com.renritra.screen.input.behavior

import androidx.annotation.StringRes
import java.io.Serializable

abstract class InputData(private val startComment: String?,
                         @StringRes val titleId: Int,
                         @StringRes val placeholderId: Int,
                         val charsMaxCount: Int) : Serializable {

    /**
     * Null or blank starting text reads as null, so a comment of only spaces counts as none.
     */
    val comment: String?
        get() = if (startComment.isNullOrBlank()) null else startComment
}
