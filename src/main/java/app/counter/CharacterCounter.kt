/*
 * A TextWatcher that shows how many characters are left out of the limit. The count turns to the
 * warning colour near the limit and is hidden while the text is empty.
 */
package app.counter

import android.view.View
import android.widget.TextView
import app.di2.ColorResources
import app.ui.ext.getColorCompat
import app.ui.ext.setVisibleOr
import text.watcher.BaseTextWatcher

class CharacterCounter(val countDisplay: TextView, private val limit: Int) : BaseTextWatcher() {

    private fun pickCountColor(currentCount: Int): Int {
        // Ten or fewer remaining, negatives included, gives the warning colour. For example, a
        // limit of 100 with 95 characters typed leaves 5 and shows the warning.
        return if (currentCount <= 10) {
            countDisplay.context.getColorCompat(ColorResources.counterWarning)
        } else {
            countDisplay.context.getColorCompat(ColorResources.counterNormal)
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // remaining characters out of the limit
        val currentCount = limit - s.length
        countDisplay.apply {
            text = currentCount.toString()
            setTextColor(pickCountColor(currentCount))
            // Visibility follows whether any text is present, with View.GONE passed as the
            // alternative.
            setVisibleOr(s.length > 0, View.GONE)
        }
    }
}
