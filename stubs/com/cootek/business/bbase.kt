// Stand-in for the business SDK's entry point: the running app, the ad materials (on resume, on
// enter and on exit), the embedded ads, the account config and the privacy settings page. It has
// no ads to show.
package com.cootek.business

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.core.base.BaseApplication
import com.cootek.business.base.AccountConfig
import com.cootek.business.func.hades.HadesManager
import com.cootek.business.func.material.exit.ExitMaterial

object bbase {
    private val account = AccountConfig()

    fun app(): Application = BaseApplication.app

    fun material() = Material

    fun hades() = HadesManager

    fun account() = account

    fun gdprV2() = Gdpr

    object Material {
        private val resume = ResumeMaterial()
        private val exit = ExitMaterial()

        fun resume() = resume

        fun exit() = exit

        /** Asks for the enter material; there is none to show. */
        fun showEnter(activity: Activity) = false
    }

    class ResumeMaterial {
        var enabled = false

        fun setEnable(enable: Boolean) {
            enabled = enable
        }
    }

    object Gdpr {
        fun startToSettingPage(activity: Activity) {
            val url = BaseApplication.app.getPrivacyPolicyURL().getOther()
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
