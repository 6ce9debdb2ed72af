/*
 * Holds three validity flags for building a pool order.
 */
package ua.com.renritra.models.createorder

data class PoolChecklist
(val isRouteValid: Boolean, val isAdditionalServicesValid: Boolean, val isRiderValid: Boolean) {


    // True only when the route, additional services and rider are all valid.
    fun orderCanBeCreated() = isRouteValid && isAdditionalServicesValid && isRiderValid

    companion object {

        /**
         * Every flag is true, so orderCanBeCreated returns true for it.
         */
        fun getDefault() = PoolChecklist(true, true, true)
    }

}
