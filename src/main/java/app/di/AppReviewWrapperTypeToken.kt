/*
 * Subclassing TypeReference keeps AppReviewWrapper as a runtime type for container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.util.AppReviewWrapper

class AppReviewWrapperTypeToken : TypeReference<AppReviewWrapper>()
