package app.di

import app.carclass2.PhoneContactMapper
import di.core.TypeToken

/**
 * Key for PhoneContactMapper; PhoneContactMapperAltToken names the same type.
 */
class PhoneContactMapperToken : TypeToken<PhoneContactMapper>()
