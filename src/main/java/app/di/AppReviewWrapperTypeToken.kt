package app.di

import di.core.TypeToken
import ua.com.renritra.screen.flow.util.AppReviewWrapper

/**
 * Keeps the AppReviewWrapper type at runtime so the container can look it up.
 */
class AppReviewWrapperTypeToken : TypeToken<AppReviewWrapper>()
