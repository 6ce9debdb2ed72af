/*
 * Fixes DriverHeaderModel as the type argument this TypeReference subclass carries.
 */
package app.di

import driverheader.DriverHeaderModel
import org.kodein.di.TypeReference

class TypeTokenCa : TypeReference<DriverHeaderModel>()
