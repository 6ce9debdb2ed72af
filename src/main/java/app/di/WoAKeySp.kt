/*
 * Type key for DataSectionHolder, the type that WoAProvider builds.
 */
package app.di

import app.orderflow.data.DataSectionHolder
import org.kodein.di.TypeReference

internal class WoAKeySp : TypeReference<DataSectionHolder>()
