/*
 * Captures AccountAgeChecker as a runtime type token for Kodein bindings.
 */
package app.di

import app.order.AccountAgeChecker
import org.kodein.di.TypeReference

class ProviderTypeToken54 : TypeReference<AccountAgeChecker>()
