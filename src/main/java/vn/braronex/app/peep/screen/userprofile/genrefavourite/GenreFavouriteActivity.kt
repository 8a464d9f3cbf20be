package vn.braronex.app.peep.screen.userprofile.genrefavourite

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import jp.peep.app.R
import vn.braronex.app.peep.view.BoldTextView

/**
 * The favourite genres screen: the genre list under a header with a title; the back image closes
 * the screen.
 */
class GenreFavouriteActivity : AppCompatActivity() {
    @BindView(R.id.rv_genres) lateinit var vGenres: RecyclerView
    @BindView(R.id.lbl_title) lateinit var vLabelTitle: BoldTextView
    @BindView(R.id.layout_header) lateinit var cstrHeader: ConstraintLayout

    @OnClick(R.id.img_back)
    fun onBackClick() {
        onBackPressed()
    }
}
