/*
 * Declares callbacks to add a comment, open the comment fragment and finish the activity.
 */
package ua.com.renritra.interfaces

interface CommentListener {

    fun addComment(comment: String)
    fun finishActivity()
    fun startAddCommentFragment(comment: String)
}
