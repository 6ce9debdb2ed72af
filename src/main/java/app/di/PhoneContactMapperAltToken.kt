package app.di

import app.carclass2.PhoneContactMapper
import di.core.TypeToken

/**
 * Same type as PhoneContactMapperToken, but kept as a distinct key class.
 */
class PhoneContactMapperAltToken : TypeToken<PhoneContactMapper>()
