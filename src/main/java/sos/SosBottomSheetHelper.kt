package sos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.domain.contract.DataSource
import uj.BaseBottomSheet

/**
 * The SOS sheet of the active order: send an SOS to the safety service or cancel the ride. The
 * title names the dispatching number from the remote config, where one is set.
 */
class SosBottomSheetHelper(
    private val listener: Listener,
    private val remoteConfigSection: DataSource.RemoteConfigSection,
    view: View
) : BaseBottomSheet(view) {

    override fun createContent(parent: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_sos, parent, false)

    override fun bindViews(view: View) {
        super.bindViews(view)
        val phone = remoteConfigSection.getDispatchingPhoneNumber()
        if (phone.isNotEmpty()) {
            val title = view.findViewById<TextView>(R.id.tvSosTitle)
            title.text = "${title.text} $phone"
        }
        view.findViewById<Button>(R.id.btSendSos).setOnClickListener { listener.onSendSosClick() }
        view.findViewById<Button>(R.id.btSosCancelRide).setOnClickListener {
            collapse()
            listener.onCancelRideClick()
        }
    }

    interface Listener {
        fun onCancelRideClick()

        fun onSendSosClick()
    }
}
