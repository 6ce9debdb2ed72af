/*
 * Records SectionFlagWriter as a Kodein type key through TypeReference.
 */
package app.di

import datasection.SectionFlagWriter
import org.kodein.di.TypeReference

internal class TypeKeySectionFlagWriter : TypeReference<SectionFlagWriter>()
