package app.di

import app.carclass2.AdditionalServiceOptionsMapper
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps AdditionalServiceOptionsMapper as its superclass type argument.
 */
public class AdditionalServiceOptionsMapperTypeToken : TypeToken<AdditionalServiceOptionsMapper>()
