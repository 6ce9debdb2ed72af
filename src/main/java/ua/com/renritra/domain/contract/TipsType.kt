/*
 * Tip modes, each keyed by the string value used for it.
 */
package ua.com.renritra.domain.contract

enum class TipsType(val value: String) {
    NO(""),
    ABSOLUTE("0"),
    PERCENT("1"),
    SEEKBAR("2");

    companion object {
        /**
         * Returns the first type whose value equals the argument; an unmatched string such as "5"
         * returns NO, so the result is never null.
         */
        fun findByValue(value: String): TipsType {
            for (type in TipsType.values()) {
                if (type.value == value) {
                    return type
                }
            }
            return NO
        }
    }
}
