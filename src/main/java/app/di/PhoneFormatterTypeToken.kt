package app.di

import di.core.TypeToken
import phone.PhoneFormatter

/**
 * Keeps the PhoneFormatter type at runtime for container lookup.
 */
class PhoneFormatterTypeToken : TypeToken<PhoneFormatter>()
