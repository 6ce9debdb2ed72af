/*
 * Lets the card screen close its host activity, with or without a result.
 */
package ua.com.renritra.screen.payment.addcard

interface AddCardListener {
    fun closeScreenNoResult()
    fun closeScreenWithResult()
}
