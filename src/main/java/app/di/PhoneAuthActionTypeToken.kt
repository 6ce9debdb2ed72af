/*
 * Kodein type key that binds or retrieves PhoneAuthAction by its type.
 */
package app.di

import auth4.PhoneAuthAction
import org.kodein.di.TypeReference

class PhoneAuthActionTypeToken : TypeReference<PhoneAuthAction>()
