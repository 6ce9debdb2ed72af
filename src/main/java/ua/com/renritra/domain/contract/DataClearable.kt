/*
 * Contract for components that can drop the data they hold; ICostCalculator extends it.
 */
package ua.com.renritra.domain.contract

interface DataClearable {
    fun clearData()
}
