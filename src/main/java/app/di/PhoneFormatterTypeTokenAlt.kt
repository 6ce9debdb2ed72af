package app.di

import org.kodein.di.TypeReference
import phone.PhoneFormatter

/**
 * Describes the same PhoneFormatter type as PhoneFormatterTypeToken.
 */
class PhoneFormatterTypeTokenAlt : TypeReference<PhoneFormatter>()
