package callbacks

import app.address.UIAddress

/** A host that finishes with the address one of its screens picked. */
interface AddressReturnListener {
    fun returnResult(resultStart: UIAddress)
}
