package app.imageconfig

import jp.peep.app.R

/** Drawables shown while a story image loads. */
object ImageDefaults {
    val placeholder: Int = R.drawable.bg_gray_gradient
}
