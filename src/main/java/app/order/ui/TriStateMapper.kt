package app.order.ui

/**
 * Converts a nullable [Boolean] to a [BooleanState].
 *
 * @param b The [Boolean] to convert.
 *   - `null`: [BooleanState.None]
 *   - `true`: [BooleanState.Yes]
 *   - `false`: [BooleanState.No]
 * @return [BooleanState].
 */
fun fromBoolean(b: Boolean?): BooleanState = when (b) {
    // A missing value maps to None rather than No, keeping "unknown" distinct from an explicit
    // false.
    null -> BooleanState.None
    true -> BooleanState.Yes
    false -> BooleanState.No
}
