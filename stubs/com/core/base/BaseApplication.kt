// Stand-in for the base SDK's Application: the hooks that the app fills in, and the running app
// that the other stand-ins use.
package com.core.base

import android.app.Application
import com.android.utils.hades.sdk.IIconAssist
import com.cootek.tark.privacy.IRegionURL

abstract class BaseApplication : Application() {
    abstract fun getLoginToken(): String?
    abstract fun enableIconFeature(): Boolean
    abstract fun getIconAssist(): IIconAssist
    abstract fun getFeedBackEmailAddress(): String
    abstract fun getPrivacyPolicyURL(): IRegionURL
    abstract fun getUserAgreementURL(): IRegionURL

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        lateinit var app: BaseApplication
    }
}
