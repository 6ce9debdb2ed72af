/*
 * Declares one callback that takes the comment text and an Int mode.
 */
package ua.com.renritra.interfaces

interface OnStartCommentScreenListener{
    fun startCommentScreen(comment:String,mode: Int)

}
