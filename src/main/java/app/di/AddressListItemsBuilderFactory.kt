package app.di

import app.ride2.AddressListItemsBuilder
import wc.j_2

class AddressListItemsBuilderFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // Needs no dependencies; a new builder is created on each invoke.
        return AddressListItemsBuilder()
    }
}
