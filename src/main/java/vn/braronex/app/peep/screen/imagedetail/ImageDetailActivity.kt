package vn.braronex.app.peep.screen.imagedetail

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.imageload.loadPlain
import app.mvp.Presenter
import butterknife.BindView
import butterknife.OnClick
import com.github.chrisbanes.photoview.PhotoView
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.SwipeBackLayout

/**
 * An image of a chapter ("image" extra) over the whole screen, zoomable; a tap or a drag down
 * closes it.
 */
class ImageDetailActivity : MvpActivity<Presenter<*>>() {

    @BindView(R.id.fl_background)
    lateinit var vBackground: View

    @BindView(R.id.img_detail)
    lateinit var imgDetail: PhotoView

    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView

    @BindView(R.id.v_swipe_layout)
    lateinit var vSwipeLayout: SwipeBackLayout

    override fun getLayoutId(): Int = R.layout.activity_image_detail

    override fun shouldShowToolbar(): Boolean = false

    override fun setupViews() {
        // The screen stays on while the reader's auto tap runs behind it.
        if (intent.getBooleanExtra("auto_tap_running", false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        vSwipeLayout.setDirectionMode(SwipeBackLayout.FROM_TOP)
        imgDetail.loadPlain(intent.getStringExtra("image"))
    }

    @OnClick(R.id.img_back)
    fun onBackClick() {
        finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom)
    }

    override fun onBackPressed() {
        if (!handleBackPressed()) {
            onBackClick()
        }
    }
}
