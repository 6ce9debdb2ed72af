/*
 * Callback that hands a selected dial code, as a string, to its listener.
 */
package ua.com.renritra.screen.flow.countrylist

interface CountryListSelectListener {
    fun onDialCodeSelected(dialCode: String)
}
