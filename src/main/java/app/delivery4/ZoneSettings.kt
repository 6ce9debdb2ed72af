/*
 * Holds two integer zone values, city and suburban, each defaulting to 0.
 */
package app.delivery4

import com.google.gson.annotations.SerializedName

class ZoneSettings (
        @SerializedName("city")     val city:Int     =0,
        @SerializedName("suburban") val suburban:Int =0
)
