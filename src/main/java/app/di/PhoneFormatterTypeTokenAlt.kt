package app.di

import di.core.TypeToken
import phone.PhoneFormatter

/**
 * Describes the same PhoneFormatter type as PhoneFormatterTypeToken.
 */
class PhoneFormatterTypeTokenAlt : TypeToken<PhoneFormatter>()
