package promocode

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Content slot for a padded layout that draws nothing.
 */
object PaddedContent {
	/**
	 * The lambda ignores its padding argument.
	 */
	val content: @Composable (PaddingValues) -> Unit = {
	}
}
