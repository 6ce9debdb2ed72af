/*
 * Captures DataSectionSource as a TypeReference superclass argument, giving Kodein a runtime type
 * key.
 */
package app.di

import app.data.section.DataSectionSource
import org.kodein.di.TypeReference

public class DataSectionSourceTypeToken : TypeReference<DataSectionSource>()
