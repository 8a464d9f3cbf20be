package imageload

import android.widget.ImageView
import app.imageload.loadBorderImage as loadBordered
import app.imageload.loadPlain as loadModel

/** Loads [model] (an address or a drawable id) into [view] as it is. */
fun loadPlain(view: ImageView, model: Any?) {
    view.loadModel(model)
}

/** Shows the drawable [drawableRes] in [view] at once, with no load (a row may stop its sound as its screen goes). */
fun loadDrawable(view: ImageView, drawableRes: Int) {
    view.setImageResource(drawableRes)
}

/** Loads [model] into [view] with rounded corners and a border placeholder. */
fun loadBorderImage(view: ImageView, model: Any?) {
    view.loadBordered(model)
}
