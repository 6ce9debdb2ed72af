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

/** The answer as a Boolean: null while unanswered. */
val BooleanState.booleanValue: Boolean?
    get() = when (this) {
        BooleanState.Yes -> true
        BooleanState.No -> false
        BooleanState.None -> null
    }

/** A stored yes/no answer as a BooleanState: null reads as unanswered. */
fun Boolean?.toTriState(): BooleanState = when (this) {
    true -> BooleanState.Yes
    false -> BooleanState.No
    null -> BooleanState.None
}
