// Stand-in for the business SDK's ad part (hades): keeps the launcher activity and answers every
// request for an embedded ad with onFailed, as it has none.
package com.cootek.business.func.hades

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mobutils.android.mediation.api.IEmbeddedMaterial

abstract class BBaseYWLauncher {
    abstract fun getLauncherActivity(): Class<out Activity>
}

class BBaseMaterialViewCompat(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class DefaultCustomMaterialView(val layoutRes: Int)

object HadesManager {
    interface OnEmbeddedMaterialFetchCallback {
        fun onSuccess(material: IEmbeddedMaterial)
        fun onFailed()
    }

    private var launcher: BBaseYWLauncher? = null

    fun setYwLauncher(launcher: BBaseYWLauncher) {
        this.launcher = launcher
    }

    fun getYwLauncher() = launcher

    fun showEmbeddedUseBBase(davinciId: Int, view: BBaseMaterialViewCompat,
                             customView: DefaultCustomMaterialView, callback: OnEmbeddedMaterialFetchCallback) {
        callback.onFailed()
    }
}
