package app.di

import app.ride2.ArchiveMessagesMapper
import di.core.e0_2

/**
 * Type token naming ArchiveMessagesMapper as the binding to resolve.
 */
class TripTypeToken : e0_2<ArchiveMessagesMapper>()
