/*
 * Binds each genre to a row that shows its title over its image, and reports the tapped row's
 * genre to the listener.
 */
package genreselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.GenreFavourite
import vn.braronex.app.peep.screen.setting.selectgenre.GenreSelectViewHolder

/**
 * The genres to pick from, each over its background image.
 */
class GenreAdapter(
    private val genres: List<GenreFavourite>,
    private val listener: GenreSelectListener
) : RecyclerView.Adapter<GenreSelectViewHolder>() {

    override fun getItemCount(): Int = genres.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreSelectViewHolder =
        GenreSelectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_genre, parent, false))

    override fun onBindViewHolder(holder: GenreSelectViewHolder, position: Int) {
        val genre = genres[position]
        holder.vGenreBackground.loadWithCacheStrategy(genre.imageURL)
        holder.titleView.text = genre.title
        // The listener is set again on each bind. A recycled row therefore reports the genre now
        // at its position, not the one it first showed.
        holder.itemView.setOnClickListener { listener.onGenreSelected(genre) }
    }
}
