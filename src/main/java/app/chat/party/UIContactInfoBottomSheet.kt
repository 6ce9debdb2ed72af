/*
 * Holds a dial code, number and name, each defaulting to empty.
 */
package app.chat.party

data class UIContactInfoBottomSheet(
    val dialCode: String = "",
    val number: String = "",
    val name: String = ""
)
