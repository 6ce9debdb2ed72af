package app.di

import app.carclass2.AdditionalServiceOptionsMapper
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AdditionalServiceOptionsMapper.
 */
class AdditionalServiceOptionsMapperTypeToken : TypeToken<AdditionalServiceOptionsMapper>()
