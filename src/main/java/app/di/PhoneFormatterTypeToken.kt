package app.di

import org.kodein.di.TypeReference
import phone.PhoneFormatter

/**
 * Keeps the PhoneFormatter type at runtime for container lookup.
 */
class PhoneFormatterTypeToken : TypeReference<PhoneFormatter>()
