/*
 * Input filter that keeps only ASCII letters and digits from each inserted range. It returns null
 * when nothing was dropped, which keeps the insertion unchanged, and otherwise returns the kept
 * characters, for example "ab-1" becomes "ab1".
 */
package app.ui.ext

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

internal class LettersAndDigitsFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        var keepOriginal = true
        // The capacity is the range length, an upper bound for the characters kept.
        val sb = StringBuilder(end - start)
        // Scans only start until end, so characters outside that range are neither checked nor
        // kept.
        for (i in start until end) {
            val c = source[i]
            if (isLetterOrDigit(c))
                sb.append(c)
            else
                keepOriginal = false
        }
        if (keepOriginal)
            return null
        else {
            if (source is Spanned) {
                val sp = SpannableString(sb)
                TextUtils.copySpansFrom(source, start, start + sb.length, null, sp, 0)
                return sp
            } else {
                return sb
            }
        }
    }

    private fun isLetterOrDigit(c: Char): Boolean {
        // Digits are checked with Character.isDigit, so non-ASCII digits pass, while letters are
        // limited to ASCII.
        return isAsciiLetter(c) || Character.isDigit(c)
    }

    private fun isAsciiLetter(c: Char): Boolean {
        return (c in 'a'..'z') || (c in 'A'..'Z')
    }
}
