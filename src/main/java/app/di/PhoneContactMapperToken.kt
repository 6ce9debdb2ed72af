/*
 * Base Kodein type key whose type argument is PhoneContactMapper.
 */
package app.di

import app.carclass2.PhoneContactMapper
import org.kodein.di.TypeReference

class PhoneContactMapperToken : TypeReference<PhoneContactMapper>()
