/*
 * A confirmation screen that tells its caller the answer only through the result code; it never
 * sets result data, so a caller must not expect an intent back.
 */
package com.simple.stylish.quick.digit.calculator.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import com.simple.stylish.quick.digit.calculator.cn.R

/**
 * For the "kind" "delete", asks whether to delete the original image: OK answers RESULT_OK, cancel
 * RESULT_CANCELED.
 */
class DialogActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other kind, or no kind extra at all, finishes at once with the default
        // RESULT_CANCELED and shows no dialog.
        if ("delete" != intent.getStringExtra("kind")) {
            finish()
            return
        }
        AlertDialog.Builder(this)
                .setMessage(R.string.delete_original)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    setResult(RESULT_OK)
                    // setResult has to run before finish, or the caller would still see
                    // RESULT_CANCELED.
                    finish()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
                .setOnCancelListener { finish() }
                .show()
    }
}
