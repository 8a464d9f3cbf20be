package vn.braronex.app.peep.screen.userprofile.genrefavourite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import app.onboarding.GenreFavouritePresenter
import app.onboarding.GenreFavouritePresenterImpl
import app.onboarding.GenreFavouriteView
import butterknife.BindView
import butterknife.OnClick
import genreselect.GenreSelectListener
import genreselect.GenreSelectPresenterImpl
import genreselect.GenreSelectView
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.GenreFavourite
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.view.BoldTextView

/**
 * The favourite genres screen: the genre list under a header with a title, the account's genre
 * marked; a tapped genre is saved as the account's genre (PATCH me/profile) and marked. The back
 * image closes the screen.
 */
class GenreFavouriteActivity : MvpActivity<GenreFavouritePresenter>(), GenreFavouriteView, GenreSelectView, GenreSelectListener {
    @BindView(R.id.rv_genres) lateinit var vGenres: RecyclerView
    @BindView(R.id.lbl_title) lateinit var vLabelTitle: BoldTextView
    @BindView(R.id.layout_header) lateinit var cstrHeader: ConstraintLayout

    /** Saves the tapped genre, as the tutorial's genre step does. */
    private val genreSaver by lazy { GenreSelectPresenterImpl(this).also { it.attachView(this) } }

    override fun getLayoutId() = R.layout.activity_genre_favourite

    override fun setupComponent() {
        presenter = GenreFavouritePresenterImpl(this)
    }

    override fun bindPresenter() {
        vLabelTitle.setText(R.string.genre_favourite_title)
        vGenres.layoutManager = LinearLayoutManager(this)
        presenter.attachView(this)
    }

    override fun showGenreFavourites(darkMode: Int, genreFavourites: ArrayList<GenreFavourite>) {
        val selected = AppContainer.accountApi().getAccount()?.favouriteGenreInfo?.genre
        vGenres.adapter = GenreFavouriteAdapter(genreFavourites, selected, this)
    }

    /** The stored account changed: the list shows it again. */
    override fun onRefresh() {
        presenter.attachView(this)
    }

    override fun onGenreSelected(genre: GenreFavourite) {
        genreSaver.selectGenre(genre)
    }

    override fun showLoading() {}

    /** The save has ended; the stored account holds the saved genre. */
    override fun hideLoading() = onRefresh()

    override fun resetLoading() {}

    override fun isReady(): Boolean {
        showMessage(getString(R.string.msg_network_error_try_again_later))
        return true
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        genreSaver.detachView()
        super.onDestroy()
    }

    @OnClick(R.id.img_back)
    fun onBackClick() {
        onBackPressed()
    }

    /** The genres; the one of the account shows its mark. */
    class GenreFavouriteAdapter(
        private val genres: List<GenreFavourite>,
        private val selected: String?,
        private val listener: GenreSelectListener
    ) : RecyclerView.Adapter<GenreFavouriteViewHolder>() {
        override fun getItemCount() = genres.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GenreFavouriteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_genre_favourite, parent, false))

        override fun onBindViewHolder(holder: GenreFavouriteViewHolder, position: Int) {
            val genre = genres[position]
            holder.vTitle.text = genre.title
            holder.vImgSelected.visibility = if (genre.genreId == selected) View.VISIBLE else View.INVISIBLE
            holder.vLayoutGenre.setOnClickListener { listener.onGenreSelected(genre) }
        }
    }
}
