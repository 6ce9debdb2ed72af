package delivery.order

/**
 * Takes the dial code picked on the country code screen, which the delivery activity hands on to
 * its order form.
 */
interface DialCodeListener {
    fun showDialCode(dialCode: String)
}
