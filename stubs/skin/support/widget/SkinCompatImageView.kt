// Stand-in for the skin library's ImageView.
package skin.support.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SkinCompatImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
