// Stand-in for the skin library's observable: tells its observers of a skin change.
package skin.support.c

open class a {
    private val observers = ArrayList<b>()

    fun a(observer: b) {
        if (observer !in observers) observers.add(observer)
    }

    fun b(observer: b) {
        observers.remove(observer)
    }

    fun c(arg: Any?) {
        for (observer in ArrayList(observers)) observer.a(this, arg)
    }
}
