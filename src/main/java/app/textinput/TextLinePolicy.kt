/*
 * Plain holder of a line mode, a line cap and a length cap; the defaults give mode 3, up to 100
 * lines, with no length limit.
 */
package app.textinput

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TextLinePolicy(
    val textLinePolicy: Int = 3,
    val maxLines: Int = 2,
    val maxLength: Int = -1,
) {
    override fun toString(): String {
        return "TextLinePolicy(textLinePolicy=$textLinePolicy, maxLines=$maxLines, maxLength=$maxLength)"
    }

    companion object
}
