/*
 * Turns an optional tip value, possibly null, into a display name.
 */
package ua.com.renritra.view

interface TipsNameGenerator {
    fun nameForValue(value: Int?): String
}
