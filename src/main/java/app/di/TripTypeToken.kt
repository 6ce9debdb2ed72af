/*
 * Type token naming ArchiveMessagesMapper, for resolution through instance(token).
 */
package app.di

import app.ride2.ArchiveMessagesMapper
import org.kodein.di.TypeReference

class TripTypeToken : TypeReference<ArchiveMessagesMapper>()
