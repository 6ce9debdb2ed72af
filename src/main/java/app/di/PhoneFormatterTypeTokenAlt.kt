/*
 * A second token that yields the same PhoneFormatter runtime type as PhoneFormatterTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.data.util.PhoneFormatter

class PhoneFormatterTypeTokenAlt : TypeReference<PhoneFormatter>()
