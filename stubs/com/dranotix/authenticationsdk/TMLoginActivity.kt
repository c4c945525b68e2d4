/*
 * Stand-in (stubs/) for the dranotix sign-in screen: one "Sign in" button that stores a new HOST
 * token and answers RESULT_OK; leaving with back answers RESULT_CANCELED.
 */
package com.dranotix.authenticationsdk

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import java.util.UUID

class TMLoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Button(this).apply {
            text = "Sign in"
            setOnClickListener { signIn() }
        })
    }

    fun signIn() {
        TMAuthentication.tokens(this).edit().putString(AuthSource.HOST.name, UUID.randomUUID().toString()).apply()
        setResult(RESULT_OK)
        finish()
    }
}
