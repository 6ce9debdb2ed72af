/*
 * A token that yields the same AppReviewWrapper type as AppReviewWrapperTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.util.AppReviewWrapper

class AppReviewWrapperLegacyToken : TypeReference<AppReviewWrapper>()
