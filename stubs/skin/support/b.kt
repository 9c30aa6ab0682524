// Stand-in for the skin library's manager: keeps the chosen skin in SharedPreferences, tells its
// observers when it changes, and gives a colour of the chosen skin: the colour resource named
// <name>_<skin>, else <name>.
package skin.support

import android.content.Context

class b private constructor(private val context: Context) : skin.support.c.a() {
    private val prefs get() = context.getSharedPreferences("skin", Context.MODE_PRIVATE)

    var skinName = ""
        private set

    fun a(inflater: skin.support.constraint.a.a) = this

    /** Whether the status bar takes the skin's colour. */
    fun a(enable: Boolean) = this

    /** Whether the window background takes the skin's colour. */
    fun b(enable: Boolean) = this

    /** Loads the saved skin. */
    fun g() {
        skinName = prefs.getString("skin", "")!!
    }

    fun loadSkin(name: String) {
        prefs.edit().putString("skin", name).apply()
        skinName = name
        c(name)
    }

    @Suppress("DEPRECATION")
    fun getColor(resId: Int): Int {
        val res = context.resources
        val id = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skinName, "color", context.packageName)
        return res.getColor(if (id != 0) id else resId)
    }

    companion object {
        private var instance: b? = null

        @JvmStatic
        fun a(context: Context): b = instance?.takeIf { it.context === context.applicationContext }
                ?: b(context.applicationContext).also { instance = it }
    }
}
