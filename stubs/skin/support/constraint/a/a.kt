// Stand-in for the skin library's layout inflater for ConstraintLayout; the app has no views for it.
package skin.support.constraint.a

class a
