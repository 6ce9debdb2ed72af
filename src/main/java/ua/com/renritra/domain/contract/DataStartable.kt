/*
 * Contract for components that begin their data work when start is called.
 */
package ua.com.renritra.domain.contract

interface DataStartable {
    fun start()
}
