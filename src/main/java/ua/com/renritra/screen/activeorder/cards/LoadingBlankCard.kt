/*
 * Adds nothing to the base holder, so this card needs no view lookups.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View

class LoadingBlankCard(itemView: View) : ActiveOrderViewHolder(itemView)
