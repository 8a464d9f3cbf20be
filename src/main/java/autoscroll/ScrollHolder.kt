package autoscroll

import androidx.recyclerview.widget.RecyclerView

/** The list that is scrolled by itself, one pixel per timer tick, while it is attached. */
class ScrollHolder {
    @JvmField
    var recyclerView: RecyclerView? = null
}
