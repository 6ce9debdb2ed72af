package app.order.ui

import androidx.annotation.StringRes
import ua.com.renritra.R

/**
 * A yes/no answer that may still be unanswered (None); the title is what an answer list shows.
 */
enum class BooleanState(@StringRes val titleRes: Int) {
    None(0),
    Yes(R.string.common_yes),
    No(R.string.common_no)
}
