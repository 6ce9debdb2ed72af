/*
 * Base Kodein type key whose type argument is ArchiveMessagesMapper.
 */
package app.di

import app.ride2.ArchiveMessagesMapper
import org.kodein.di.TypeReference

class ArchiveMessagesMapperToken : TypeReference<ArchiveMessagesMapper>()
