/*
 * Fixes AccountAgeChecker as the generic supertype so it can serve as a type key.
 */
package app.di

import app.order.AccountAgeChecker
import org.kodein.di.TypeReference

internal class JpPKeyRc : TypeReference<AccountAgeChecker>()
