/*
 * Subclassing TypeReference keeps AccountAgeChecker as a runtime type for container lookups.
 */
package app.di

import app.order.AccountAgeChecker
import org.kodein.di.TypeReference

class AccountAgeCheckerTypeToken : TypeReference<AccountAgeChecker>()
