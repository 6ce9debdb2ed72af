package ua.com.renritra.uicomponents.views.modulecell.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

/**
 * Data class contains policy about [TextView] and  [EditText].
 * Should be used with [TextLinesPolicyTextViewDelegate] and [setLinesPolicyType] extensions
 */
data class TextLinePolicy(
	@TextLinesPolicyTypes val textLinePolicy: Int = TEXT_MULTI_LINE,
	val maxLines: Int = TEXT_FIXED_COUNT_LINE,
	val maxLength: Int = NO_MAX_LENGTH_LIMIT
) {

	/**
	 * maxLines defaults to TEXT_FIXED_COUNT_LINE, so its value 2 doubles as the default line
	 * count; it is only read when the policy type is TEXT_FIXED_COUNT_LINE.
	 */
	companion object {

		/**
		 * Stands for [Int] typedef when text view  has only one line
		 */
		const val TEXT_SINGLE_LINE = 1
		/**
		 * Stands for [Int] typedef when text view  has set some custom lines count, default is 2
		 */
		const val TEXT_FIXED_COUNT_LINE = 2
		/**
		 * Stands for [Int] typedef when text view  may have up to 100 lines
		 */
		const val TEXT_MULTI_LINE = 3

		/**
		 * Sentinel meaning "leave the view's length filter untouched"; any other value, including
		 * 0, is passed on as a limit.
		 */
		const val NO_MAX_LENGTH_LIMIT = -1

		/**
		 * SOURCE retention: the allowed values are checked only by lint at call sites, so an
		 * unlisted Int still compiles and then falls through every branch of setLinesPolicyType.
		 */
		@Retention(SOURCE)
		@IntDef(TEXT_SINGLE_LINE, TEXT_FIXED_COUNT_LINE, TEXT_MULTI_LINE)
		annotation class TextLinesPolicyTypes
	}
}
