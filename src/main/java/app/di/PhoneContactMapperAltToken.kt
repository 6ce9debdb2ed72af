/*
 * Second Kodein type key for the same PhoneContactMapper type.
 */
package app.di

import app.carclass2.PhoneContactMapper
import org.kodein.di.TypeReference

class PhoneContactMapperAltToken : TypeReference<PhoneContactMapper>()
