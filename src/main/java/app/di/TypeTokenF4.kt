/*
 * Captures AdditionalServiceOptionsMapper so it can be wrapped by TT.
 */
package app.di

import app.carclass2.AdditionalServiceOptionsMapper
import org.kodein.di.TypeReference

internal class TypeTokenF4 : TypeReference<AdditionalServiceOptionsMapper>()
