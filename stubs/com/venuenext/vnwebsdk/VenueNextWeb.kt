/*
 * Stand-in (stubs/) for the VenueNext web SDK, an ordering service that is not rebuilt here: it keeps
 * the organisation, theme, user and private key it is given and opens each screen as a plain
 * activity.
 */
package com.venuenext.vnwebsdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.venuenext.vnwebsdk.models.User

object VenueNextWeb {
    var organizationId: String? = null
        private set
    var theme: String? = null
        private set
    var user: User? = null
    var privateKeyString: String? = null

    fun initialize(organizationId: String?, theme: String?) {
        this.organizationId = organizationId
        this.theme = theme
    }

    fun logUserOut() {
        user = null
        privateKeyString = null
    }
}

object VNNavigationController {
    fun showFnB(activity: Activity) = show(activity, "fnb")
    fun showMerchandise(activity: Activity) = show(activity, "merchandise")
    fun showExperiences(activity: Activity) = show(activity, "experiences")
    fun showOrderHistory(activity: Activity) = show(activity, "orderhistory")
    fun showWallet(activity: Activity) = show(activity, "wallet")

    private fun show(activity: Activity, screen: String) =
        activity.startActivity(Intent(activity, VNWebActivity::class.java).putExtra(VNWebActivity.SCREEN, screen))
}

class VNWebActivity : Activity() {
    companion object {
        const val SCREEN = "screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "VenueNext ${intent.getStringExtra(SCREEN)} ${VenueNextWeb.organizationId} ${VenueNextWeb.user?.id}"
        })
    }
}
