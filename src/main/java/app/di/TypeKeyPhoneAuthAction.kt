/*
 * Type key that captures PhoneAuthAction in the generic supertype.
 */
package app.di

import auth4.PhoneAuthAction
import org.kodein.di.TypeReference

internal class TypeKeyPhoneAuthAction : TypeReference<PhoneAuthAction>()
