/*
 * Stand-in (stubs/) for the dranotix retail SDK's purchase screen, a ticket shop that is not rebuilt
 * here: a plain fragment that shows the event, key, team and colour it was given.
 */
package com.dranotix.retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class PurchaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return TextView(inflater.context).apply {
            text = "Purchase ${args.getString(EVENT_ID)} ${args.getString(API_KEY)} ${args.getString(BRAND_NAME)} ${args.getString(BRAND_COLOR)}"
        }
    }

    companion object {
        const val EVENT_ID = "eventId"
        const val API_KEY = "apiKey"
        const val BRAND_NAME = "brandName"
        const val BRAND_COLOR = "brandColor"

        fun newInstance(eventId: String?, apiKey: String?, brandName: String?, brandColor: String?) =
            PurchaseFragment().apply {
                arguments = Bundle().apply {
                    putString(EVENT_ID, eventId)
                    putString(API_KEY, apiKey)
                    putString(BRAND_NAME, brandName)
                    putString(BRAND_COLOR, brandColor)
                }
            }
    }
}
