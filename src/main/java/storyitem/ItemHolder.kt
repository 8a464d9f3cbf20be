package storyitem

import callback.ItemCallback

/** A story row whose taps go to [callback] when one is set. */
class ItemHolder {
    @JvmField
    var callback: ItemCallback? = null
}
