package app.di

import app.ride2.ArchiveMessagesMapper
import di.core.TypeToken

/**
 * Same type as ArchiveMessagesMapperToken, but kept as a distinct key class.
 */
class ArchiveMessagesMapperAltToken : TypeToken<ArchiveMessagesMapper>()
