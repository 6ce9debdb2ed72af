/*
 * Title and ordered rows shown together on the option details screen.
 */
package orderoptions.ui

data class OptionDetails(
    val title: String,
    val items: List<OptionItem>
)
