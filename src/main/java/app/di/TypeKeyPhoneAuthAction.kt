package app.di

import auth4.PhoneAuthAction
import di.core.TypeToken

/**
 * Empty subclass keeping PhoneAuthAction in the signature as a lookup key.
 */
internal class TypeKeyPhoneAuthAction : TypeToken<PhoneAuthAction>()
