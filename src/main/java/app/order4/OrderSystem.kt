package app.order4

enum class OrderSystem(val value: String) {
    //when the order is just a normal ride
    RIDE("ride"),

    //when the order is carpooling
    SHARE("share"),

    //when the order is a delivery
    DELIVERY("delivery");

    val isDelivery: Boolean
        get() = this == DELIVERY

    // Only a shared trip tells the rider's own points apart from the co-riders' ones.
    val isRouteHighlighted: Boolean
        get() = this != SHARE

    companion object {
        /**
         * Matching ignores case, so "Share" gives SHARE, and null or unknown labels give null.
         */
        fun fromValue(s: String?) =
            values().firstOrNull { it.value.equals(s, true) }
    }
}
