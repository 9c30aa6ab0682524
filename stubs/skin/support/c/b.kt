// Stand-in for the skin library's observer of skin changes.
package skin.support.c

interface b {
    fun a(observable: a?, o: Any?)
}
