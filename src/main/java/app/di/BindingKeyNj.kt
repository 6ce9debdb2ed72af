package app.di

import app.ride2.RiderAccountDeleter
import di.core.e0_2

/**
 * Type token for [RiderAccountDeleter].
 **/
class BindingKeyNj : e0_2<RiderAccountDeleter>()
