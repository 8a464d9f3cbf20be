package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.imageload.loadPlain
import app.listener2.ActionClickListener
import app.listener2.ActionClickListener2
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.AnimationCoverImage

/**
 * Shows an image (a thumbnail or a story cover) over the whole screen with a close button. A tap
 * on the image shows or hides the close button; the close button dismisses.
 */
class CloseButtonHolder(
    context: Context,
    private val imageUrl: String?,
    animationCover: AnimationCoverImage,
    themeResId: Int
) : AppDialog(context, themeResId) {

    lateinit var vClose: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_close_button_holder)
        vClose = findViewById(R.id.vClose)
        val image = findViewById<ImageView>(R.id.vImage)
        image.loadPlain(imageUrl)
        image.setOnClickListener(ActionClickListener(this, 17))
        vClose.setOnClickListener(ActionClickListener2(this, 14))
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
