/*
 * Stand-in (stubs/) for the dranotix tickets SDK's VenueNext module: a row of ORDER and WALLET
 * buttons whose clicks reach the callback the view was built with. The Builder keeps the venue
 * map it is given (the tickets screen passes a placeholder string) and never reads it.
 */
package com.dranotix.tickets.venuenext

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.dranotix.tickets.event_tickets.ModuleBase

enum class VenueNextAction { ORDER, WALLET }

class VenueNextModule private constructor(val venueMap: String) {
    class Builder(private val venueMap: String) {
        fun build() = VenueNextModule(venueMap)
    }

    class VenueNextClick(val venueNextAction: VenueNextAction)

    fun createVenueNextView(context: Context, onClick: (VenueNextClick) -> Unit): ModuleBase {
        val row = LinearLayout(context)
        for (action in VenueNextAction.values()) {
            row.addView(Button(context).apply {
                text = action.name
                setOnClickListener { onClick(VenueNextClick(action)) }
            })
        }
        return ModuleBase(row)
    }
}
