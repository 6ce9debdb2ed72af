/*
 * Callback that receives a comment result as a plain String.
 */
package ua.com.renritra.screen.flow.createorder.contract

interface CommentListener{
    fun onCommentResult(result: String)
}
