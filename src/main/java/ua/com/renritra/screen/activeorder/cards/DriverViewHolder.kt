/*
 * Holds the views of the card that shows the driver, their car, the order status and a cancel
 * button. Each field is looked up once in the constructor from the item view passed in, so a
 * binder can set them on every bind without searching again. That item layout must define every
 * one of these ids.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import ua.com.renritra.R

class DriverViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    val ivDriverAvatar: ImageView = itemView.findViewById(R.id.ivDriverAvatar)
    val tvDriverRating: TextView = itemView.findViewById(R.id.tvDriverRating)
    val tvDriverName: TextView = itemView.findViewById(R.id.tvDriverName)
    val tvDriverExperience: TextView = itemView.findViewById(R.id.tvDriverExperience)
    val tvDriverRides: TextView = itemView.findViewById(R.id.tvDriverRides)
    val ivCall: ImageView = itemView.findViewById(R.id.ivCall)
    val ivMessage: ImageView = itemView.findViewById(R.id.ivMessage)
    val spaceRunning: Space = itemView.findViewById(R.id.spaceRunning)
    val tvActiveOrderStatus: TextView = itemView.findViewById(R.id.tvActiveOrderStatus)
    val tvActiveOrderStatusDescr: TextView = itemView.findViewById(R.id.tvActiveOrderStatusDescr)
    val tvCarInfo: TextView = itemView.findViewById(R.id.tvCarInfo)
    val tvLicensePlate: TextView = itemView.findViewById(R.id.tvLicensePlate)
    val btCancelOrder: Button = itemView.findViewById(R.id.btCancelOrder)
}
