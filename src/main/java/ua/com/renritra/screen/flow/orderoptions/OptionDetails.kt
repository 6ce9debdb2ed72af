/*
 * Holds a screen title and its ordered rows of details.
 */
package ua.com.renritra.screen.flow.orderoptions

data class OptionDetails(
        val title: String,
        val items: List<OptionDetailsItem>
)
