package app.imageload

import android.widget.ImageView

/** loadCenterCrop as an extension of the view: the image fills the view, cropped at its centre. */
fun ImageView.loadCenterCrop(model: Any?) = loadCenterCrop(this, model)
