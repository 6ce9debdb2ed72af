/*
 * Holds the DELETE HTTP method name as a compile-time string.
 */
package ua.com.renritra.data.remote.rest

object Method {
    const val DELETE = "DELETE"
}
