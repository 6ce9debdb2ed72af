/*
 * Named pages of the about section; Serializable so values fit in a Bundle.
 */
package ua.com.renritra.util.bundle

import java.io.Serializable

enum class AboutScreen : Serializable{
    HOME,
    PAYMENTS,
    INSURANCE,
    TARIFFS,
    IDLE,
    DISPATCHER,
    DELIVERY,
    POOL
}
