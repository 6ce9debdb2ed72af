package app.di

import app.ride2.RiderAccountDeleter
import org.kodein.di.TypeReference

/**
 * Type token for [RiderAccountDeleter].
 **/
class BindingKeyNj : TypeReference<RiderAccountDeleter>()
