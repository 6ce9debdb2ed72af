/*
 * Lists the holiday modes, each with a string value, primary and secondary collaboration configs
 * and an enabled flag. fromValue matches case-insensitively and returns NONE when nothing matches.
 */
package app.holiday

enum class HolidayMode(
    val value: String,
    val secondaryConfig: CollaborationConfig = CollaborationConfig(),
    val primaryConfig: CollaborationConfig = CollaborationConfig(),
    val enabled: Boolean = true,
) {
    NONE("none");

    companion object HolidayModeCompanion {
        fun fromValue(value: String): HolidayMode {
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NONE
        }
    }
}
