package imageload

import android.widget.ImageView
import app.imageload.loadBorderImage as loadBordered
import app.imageload.loadPlain as loadModel

/** Loads [model] (an address or a drawable id) into [view] as it is. */
fun loadPlain(view: ImageView, model: Any?) {
    view.loadModel(model)
}

/** Shows the drawable [drawableRes] in [view]. */
fun loadDrawable(view: ImageView, drawableRes: Int) {
    view.loadModel(drawableRes)
}

/** Loads [model] into [view] with rounded corners and a border placeholder. */
fun loadBorderImage(view: ImageView, model: Any?) {
    view.loadBordered(model)
}
