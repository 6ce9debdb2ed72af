package app.di

import app.order.AccountAgeChecker
import di.core.TypeToken

/**
 * Type key for AccountAgeChecker, held in the generic supertype.
 */
internal class JpPKeyRc : TypeToken<AccountAgeChecker>()
