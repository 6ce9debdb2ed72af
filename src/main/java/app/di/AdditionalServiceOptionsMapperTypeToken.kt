/*
 * Captures AdditionalServiceOptionsMapper as a TypeReference superclass argument for Kodein type
 * lookups.
 */
package app.di

import app.carclass2.AdditionalServiceOptionsMapper
import org.kodein.di.TypeReference

public class AdditionalServiceOptionsMapperTypeToken : TypeReference<AdditionalServiceOptionsMapper>()
