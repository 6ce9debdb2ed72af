/*
 * Subclassing TypeReference keeps PhoneFormatter as a runtime type for container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.data.util.PhoneFormatter

class PhoneFormatterTypeToken : TypeReference<PhoneFormatter>()
