/*
 * Memberless, source-retained annotation, so reflection cannot see it at runtime.
 */
package ua.com.renritra.models

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class OrderHistoryBottomSheetItem
