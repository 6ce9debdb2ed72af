package app.di

import app.order.AccountAgeChecker
import di.core.TypeToken

/**
 * AppReviewWrapperProvider uses this token for its only dependency.
 */
class AccountAgeCheckerTypeToken : TypeToken<AccountAgeChecker>()
