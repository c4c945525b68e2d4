/*
 * Stand-in (stubs/) for the CUE live-show SDK, a service that is not rebuilt here: fetching the
 * theme records which context asked for it.
 */
package com.cueaudio.live

import android.content.Context

object CUEController {
    var themeFetchedFor: Context? = null
        private set

    @JvmStatic
    fun fetchCueTheme(context: Context) {
        themeFetchedFor = context
    }
}
