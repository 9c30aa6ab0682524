// Stand-in for the business SDK's exit material: keeps the app's provider of the exit screen.
package com.cootek.business.func.material.exit

import android.support.v4.app.Fragment
import com.cootek.business.base.AccountConfig

class ExitMaterial {
    fun interface ExitFragmentProvider {
        fun getExitFragment(): Fragment
    }

    private var provider: ExitFragmentProvider? = null

    fun setExitFragmentProvider(provider: ExitFragmentProvider) {
        this.provider = provider
    }

    /** The exit screen for the given material; the stand-in has no ad to put in it. */
    fun getExitFragment(material: AccountConfig.MaterialBean): Fragment? = provider?.getExitFragment()
}
