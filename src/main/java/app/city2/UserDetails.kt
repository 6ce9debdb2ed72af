/*
 * Three optional flags for car, pets and children, each defaulting to null.
 */
package app.city2

data class UserDetails(
    val hasCar: Boolean? = null,
    val hasPets: Boolean? = null,
    val hasChildren: Boolean? = null
)
