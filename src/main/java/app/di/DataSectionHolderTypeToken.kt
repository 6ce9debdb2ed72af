/*
 * Subclassing TypeReference keeps DataSectionHolder as a runtime type for container lookups.
 */
package app.di

import app.orderflow.data.DataSectionHolder
import org.kodein.di.TypeReference

class DataSectionHolderTypeToken : TypeReference<DataSectionHolder>()
