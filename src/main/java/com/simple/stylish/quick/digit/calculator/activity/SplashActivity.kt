/*
 * Forwards each launch to MainActivity, and finishing straight away keeps this screen out of the
 * back stack.
 */
package com.simple.stylish.quick.digit.calculator.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The launcher: opens MainActivity and finishes.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
