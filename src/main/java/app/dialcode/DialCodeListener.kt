package app.dialcode

/**
 * Opens the dial code list from a phone field (the delivery contact sheet hands it the code it shows).
 */
fun interface DialCodeListener {
    fun onDialCodeClick(dialCode: String)
}
