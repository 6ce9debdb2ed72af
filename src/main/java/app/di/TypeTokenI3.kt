/*
 * Captures DataSectionSource as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.data.section.DataSectionSource
import org.kodein.di.TypeReference

class TypeTokenI3 : TypeReference<DataSectionSource>()
