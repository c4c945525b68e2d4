package com.selsatro.mobileSDK

/**
 * Handed in by the library's caller through MobileSDK.navAwayFromPac; hears the user's answer from JS.
 */
interface UserChoiceCallback {
    fun onChoiceMade(choice: Boolean)
}
