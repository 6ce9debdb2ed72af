/*
 * Shared listener returning true, so every long click is consumed.
 */
package ua.com.renritra.util

import android.view.View

internal object ConsumingLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?) = true
}
