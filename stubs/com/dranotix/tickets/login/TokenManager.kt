/*
 * Stand-in (stubs/) for the dranotix tickets SDK's login state: tokens, member info and the MFA
 * flags, kept in this app's preferences. A refresh replaces a present token with a new one.
 */
package com.dranotix.tickets.login

import android.content.Context
import java.util.UUID

class TMLoginApi {
    enum class BackendName { HOST, ARCHTICS, MICROFLEX }
}

class ConfigManager(var mMfaHostEnabled: Boolean = false, var mMfaArchticsEnabled: Boolean = false)

class TokenManager private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("tm_tokens", Context.MODE_PRIVATE)

    fun getAccessToken(backend: TMLoginApi.BackendName): String = prefs.getString(backend.name, "")!!

    fun setAccessToken(backend: TMLoginApi.BackendName, token: String) {
        prefs.edit().putString(backend.name, token).apply()
    }

    fun refreshAccessToken(backend: TMLoginApi.BackendName) {
        if (getAccessToken(backend).isNotEmpty()) setAccessToken(backend, UUID.randomUUID().toString())
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = TokenManager(context)
    }
}

class UserInfoManager private constructor(context: Context) {
    data class MemberInfo(val email: String?)

    private val prefs = context.applicationContext.getSharedPreferences("tm_user_info", Context.MODE_PRIVATE)

    var memberId: String?
        get() = prefs.getString("memberId", null)
        set(value) = prefs.edit().putString("memberId", value).apply()

    fun getMemberInfoFromStorage(backend: TMLoginApi.BackendName): MemberInfo? =
        prefs.getString("email." + backend.name, null)?.let { MemberInfo(it) }

    fun storeMemberInfo(backend: TMLoginApi.BackendName, memberInfo: MemberInfo) {
        prefs.edit().putString("email." + backend.name, memberInfo.email).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = UserInfoManager(context)
    }
}
