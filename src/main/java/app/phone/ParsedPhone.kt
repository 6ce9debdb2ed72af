/*
 * Holds a phone number split into its dial code and national number.
 */
package app.phone

data class ParsedPhone(
        val dialCode: String,
        val number: String) {

    override fun toString(): String {
        return "Phone(dialCode=$dialCode, number=$number)"
    }
}
