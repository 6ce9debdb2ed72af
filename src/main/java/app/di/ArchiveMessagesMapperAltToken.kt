/*
 * Second Kodein type key for the same ArchiveMessagesMapper type.
 */
package app.di

import app.ride2.ArchiveMessagesMapper
import org.kodein.di.TypeReference

class ArchiveMessagesMapperAltToken : TypeReference<ArchiveMessagesMapper>()
