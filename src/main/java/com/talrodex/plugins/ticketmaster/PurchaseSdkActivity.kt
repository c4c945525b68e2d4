package com.talrodex.plugins.ticketmaster

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranotix.retail.PurchaseFragment
import com.talrodex.vassar.databinding.ActivityPurchaseLayoutBinding

/**
 * Shows the retail SDK's purchase screen for the extras "eventId", "consumerKey", "teamName" and
 * "primaryColor" that Ticketmaster.launchRetailSdk puts.
 */
class PurchaseSdkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPurchaseLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A recreated activity keeps the fragment it already shows.
        if (savedInstanceState == null) {
            val purchaseFragment = PurchaseFragment.newInstance(
                intent.getStringExtra("eventId"),
                intent.getStringExtra("consumerKey"),
                intent.getStringExtra("teamName"),
                intent.getStringExtra("primaryColor")
            )
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerView.id, purchaseFragment)
                .commit()
        }
    }
}
