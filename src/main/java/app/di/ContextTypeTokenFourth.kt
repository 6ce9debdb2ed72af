package app.di

import android.content.Context
import di.core.TypeToken

/**
 * PaymentConfigFactory uses this token to get its Context.
 */
class ContextTypeTokenFourth : TypeToken<Context>()
