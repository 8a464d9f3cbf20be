package dialog

import android.widget.ImageView

/**
 * Icons falling over an area: a pool of [iconCount] icon views is cycled through, each tick drops
 * the next one ([index]) with a random size from [minSize] to [maxSize], turning every
 * [rotateDuration] ms during its [fallDuration] ms fall over [areaWidth] x [areaHeight].
 */
class FallingIcons(
    @JvmField val icons: ArrayList<ImageView>,
    @JvmField val areaWidth: Int,
    @JvmField val areaHeight: Int,
    @JvmField val minSize: Int,
    @JvmField val maxSize: Int,
    @JvmField val fallDuration: Long,
    @JvmField val rotateDuration: Long
) {
    @JvmField
    val iconCount: Int = icons.size

    @JvmField
    var index: Int = 0
}
