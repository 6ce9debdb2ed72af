/*
 * Two screen choices for order options; Serializable for passing in a Bundle.
 */
package ua.com.renritra.util.bundle

import java.io.Serializable

enum class OrderOptionsScreen : Serializable {
    ORDER_OPTIONS,
    COMMENT
}
