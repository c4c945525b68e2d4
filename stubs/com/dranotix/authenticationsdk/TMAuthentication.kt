/*
 * Stand-in (stubs/) for the dranotix authentication SDK, a sign-in service that is not rebuilt here.
 * Tokens are kept per source in this app's "tm_authentication" preferences: they start empty,
 * TMLoginActivity stores one when the user signs in, logout clears them.
 */
package com.dranotix.authenticationsdk

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material.Colors

enum class AuthSource { HOST, ARCHTICS }

enum class TMXDeploymentEnvironment { Production }

enum class TMXDeploymentRegion { US }

class TMAuthentication private constructor(
    private val context: Context,
    /** What the builder was given; null when no API key was set. */
    val configuration: Configuration?
) {
    class ColorTheme(val lightColors: Colors, val darkColors: Colors)

    data class Configuration(
        val apiKey: String,
        val clientName: String?,
        val colors: ColorTheme?,
        val region: TMXDeploymentRegion,
        val environment: TMXDeploymentEnvironment
    )

    suspend fun getToken(source: AuthSource): String? = tokens(context).getString(source.name, null)

    fun logout() {
        tokens(context).edit().clear().apply()
    }

    class Builder {
        private var apiKey: String? = null
        private var clientName: String? = null
        private var colors: ColorTheme? = null
        private var region = TMXDeploymentRegion.US
        private var environment = TMXDeploymentEnvironment.Production

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun clientName(clientName: String) = apply { this.clientName = clientName }
        fun colors(colors: ColorTheme) = apply { this.colors = colors }
        fun region(region: TMXDeploymentRegion) = apply { this.region = region }
        fun environment(environment: TMXDeploymentEnvironment) = apply { this.environment = environment }

        suspend fun build(context: Context) = TMAuthentication(
            context.applicationContext,
            apiKey?.takeIf { it.isNotBlank() }?.let { Configuration(it, clientName, colors, region, environment) }
        )
    }

    companion object {
        internal fun tokens(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences("tm_authentication", Context.MODE_PRIVATE)
    }
}
