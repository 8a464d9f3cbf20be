/*
 * Shows a list of favourite genres to choose from during setup. onCreate reads the genres from the
 * fragment arguments. setupListeners hands them to a GenreAdapter that calls back into this
 * fragment, and each pick is forwarded to presenter.selectGenre. injectComponent logs an analytics
 * event and creates the presenter, and onPresenterReady attaches this view to it. onDestroyView
 * detaches the adapter and dismisses any open dialog.
 */
package vn.braronex.app.peep.screen.setting.selectgenre

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.choice.view.AppDialog
import genreselect.GenreAdapter
import genreselect.GenreSelectListener
import genreselect.GenreSelectPresenter
import genreselect.GenreSelectPresenterImpl
import genreselect.GenreSelectView
import genreselect.GenreSkipClickListener
import app.imageload.show
import jp.peep.app.R
import logging.Logger2
import app.mvp.BaseFragment
import app.util.AnalyticsHolder
import app.util.AppUtils
import vn.braronex.app.peep.api.entity.GenreFavourite
import vn.braronex.app.peep.view.loading.LoadingView

class GenreSelectFragment : BaseFragment<GenreSelectPresenter>(), GenreSelectView,
    GenreSelectListener {
    @BindView(R.id.cl_skip)
    lateinit var vSkip: ConstraintLayout

    @BindView(R.id.tv_setting_genre)
    lateinit var vGenreTitle: TextView

    @BindView(R.id.rv_genres)
    lateinit var vGenres: RecyclerView

    @BindView(R.id.v_loading)
    lateinit var vLoading: LoadingView

    /**
     * The adapter keeps the list object it receives in setupListeners. Reassigning this field
     * afterwards does not change what the list shows.
     */
    var genres = arrayListOf<GenreFavourite>()

    var genreAdapter: GenreAdapter? = null

    var dialog: AppDialog? = null
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            if (containsKey("key_genres_data"))
                // A missing or null list falls back to an empty list, so the adapter is never
                // built from null. If the key is absent, the default empty list stays.
                genres = getParcelableArrayList<GenreFavourite>("key_genres_data") ?: arrayListOf()
        }
    }

    override fun getLayoutId() = R.layout.fragment_select_genre

    override fun setupListeners() {
        vGenreTitle.run {
            text = getString(R.string.select_genre_message_title)
            show()
        }
        genreList.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Built here rather than in onCreate, so it uses the genres already read from the
            // arguments.
            genreAdapter = GenreAdapter(genres, this@GenreSelectFragment)
            adapter = genreAdapter
        }
        isLoading = false
        // Skip taps go to a GenreSkipClickListener that wraps this fragment.
        vSkip.let { it.setOnClickListener(GenreSkipClickListener(this)) }
    }

    override fun injectComponent() {
        // Logged on every call to injectComponent, together with a matching line under the
        // "Firebase-Event" log tag.
        AnalyticsHolder.firebaseAnalytics.logEvent("tutorial_genre_choice", null)
        Logger2.tag("Firebase-Event")
            .log("Event: " + "tutorial_genre_choice" + " </br> +++++ Extra data: " + null)
        presenter = GenreSelectPresenterImpl(requireContext())
    }

    val genreList: RecyclerView
        get() = vGenres

    override fun showLoading() {
        // The isInitialized check means a call before the views are bound does nothing instead of
        // throwing UninitializedPropertyAccessException.
        if (::vLoading.isInitialized) vLoading.show()
    }

    override fun resetLoading() {
        isLoading = false
    }

    override fun hideLoading() {
        if (::vLoading.isInitialized) vLoading.stopLoading()
    }

    override fun onDestroyView() {
        // The RecyclerView releases the adapter before the field is cleared. The dialog is
        // dismissed so it does not outlive the view.
        if (::vGenres.isInitialized) genreList.adapter = null
        genreAdapter = null
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onGenreSelected(genre: GenreFavourite) {
        presenter.selectGenre(genre)
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    /**
     * Replaces any dialog already showing with the default connection-error dialog, then returns
     * true.
     */
    override fun isReady(): Boolean {
        dialog?.dismiss()
        dialog = AppUtils.showConnectionErrorDialogDefault(requireContext(), null)
        return true
    }
}
