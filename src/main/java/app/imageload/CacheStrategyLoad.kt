package app.imageload

import android.widget.ImageView

/** [ImageView.loadWithCacheStrategy] called with the view as its first argument. */
fun loadWithCacheStrategy(view: ImageView, model: Any?) = view.loadWithCacheStrategy(model)
