package com.selsatro.mobileSDK

/**
 * Handed in by the library's caller through MobileSDK.setTokenListener; hears each token that JS
 * stores.
 */
interface TokenCallback {
    fun onTokenChange(token: String?)
}
