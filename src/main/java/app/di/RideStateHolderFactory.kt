package app.di

import app.ride2.RideStateHolder
import wc.j_2

class RideStateHolderFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // Needs no dependencies; a new holder is created on each invoke.
        return RideStateHolder()
    }
}
