package app.ticket2

import java.io.Serializable

/**
 * What a comment form shows: its title, its hint, the text of a required field where there is
 * one, the cap on its length and the comment it opens with. Serializable, as the form's fragment
 * gets it in its arguments (Bundle.putInputData).
 */
abstract class CommentConfig(
    val requiredResId: Int?,
    titleResId: Int,
    hintResId: Int,
    val maxLength: Int
) : Serializable {
    val titleRes: Int = titleResId
    val hintRes: Int = hintResId
    open val comment: String? = null
}
