package app.di

import app.ride2.ArchiveMessagesMapper
import di.core.TypeToken

/**
 * Key for ArchiveMessagesMapper; ArchiveMessagesMapperAltToken names the same type.
 */
class ArchiveMessagesMapperToken : TypeToken<ArchiveMessagesMapper>()
