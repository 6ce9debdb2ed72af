/*
 * Maps product strings to constants ignoring case: "Driver" gives DRIVER, "taxi" gives UNKNOWN.
 */
package app.city2

enum class Product2(val value: String) {

    DELIVERY("delivery"),
    DRIVER("driver"),
    UNKNOWN("");

    companion object {
        fun fromValue(value: String): Product2 {
            return values().find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }

}
