package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.util.AppReviewWrapper

/**
 * This describes the same AppReviewWrapper type as AppReviewWrapperTypeToken, as a separate class.
 */
class AppReviewWrapperLegacyToken : TypeToken<AppReviewWrapper>()
