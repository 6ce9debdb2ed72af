package app.di

import app.order.AccountAgeChecker
import di.core.TypeToken

/**
 * Type key for resolving AccountAgeChecker from the container.
 */
class ProviderTypeToken54 : TypeToken<AccountAgeChecker>()
