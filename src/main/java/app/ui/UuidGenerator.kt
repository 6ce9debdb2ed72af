/*
 * Returns a new random UUID as its 36-character hyphenated string.
 */
package app.ui

import java.util.UUID

object UuidGenerator {

    fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
