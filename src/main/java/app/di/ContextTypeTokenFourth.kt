/*
 * A token that keeps Context as a runtime type; PaymentConfigFactory resolves through it.
 */
package app.di

import android.content.Context
import org.kodein.di.TypeReference

class ContextTypeTokenFourth : TypeReference<Context>()
