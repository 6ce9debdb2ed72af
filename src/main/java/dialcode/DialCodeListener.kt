package dialcode

/**
 * A screen that opened the dial code list and takes the code the rider picked.
 */
interface DialCodeListener {

    fun onDialCodeSelected(dialCode: String)
}
