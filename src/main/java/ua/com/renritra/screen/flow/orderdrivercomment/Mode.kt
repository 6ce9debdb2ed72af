/*
 * A source-only annotation that lets lint check that an Int marked @Mode is one of the three mode
 * constants declared in OrderCommentForDriverFragment.
 */
package ua.com.renritra.screen.flow.orderdrivercomment

import androidx.annotation.IntDef
import ua.com.renritra.screen.flow.orderdrivercomment.OrderCommentForDriverFragment.Companion.MODE_ADD_DRIVER_COMMENT
import ua.com.renritra.screen.flow.orderdrivercomment.OrderCommentForDriverFragment.Companion.MODE_ADD_FAV_COMMENT
import ua.com.renritra.screen.flow.orderdrivercomment.OrderCommentForDriverFragment.Companion.MODE_RATE

@Retention(AnnotationRetention.SOURCE)
@IntDef(MODE_RATE, MODE_ADD_DRIVER_COMMENT, MODE_ADD_FAV_COMMENT)
annotation class Mode
