/*
 * Holds the views of one search section row: up to three story slots, each with cover, update,
 * author, genre, status, chapter count and peep fields, plus category images, rank views and, for
 * slots one and two only, titles and daily zero-yen badges. ButterKnife fills every field from the
 * row view in the constructor. Third-slot and rank fields are marked @Nullable, so a layout may
 * leave them out.
 */
package vn.braronex.app.peep.screen.searching

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class StorySearchingSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var vCategory1: ImageView
    @BindView
    lateinit var vCategory2: ImageView
    @BindView
    @Nullable
    lateinit var vCategory3: ImageView

    @BindView
    lateinit var vStory1: View
    @BindView
    lateinit var vStory2: View
    @BindView
    @Nullable
    lateinit var vStory3: View

    @BindView
    lateinit var vStoryImage1: ImageView
    @BindView
    lateinit var vStoryImage2: ImageView
    @BindView
    @Nullable
    lateinit var vStoryImage3: ImageView

    @BindView
    lateinit var vStoryTitle1: TextView
    @BindView
    lateinit var vStoryTitle2: TextView

    @BindView
    lateinit var vStoryUpdate1: TextView
    @BindView
    lateinit var vStoryUpdate2: TextView
    @BindView
    @Nullable
    lateinit var vStoryUpdate3: TextView

    @BindView
    lateinit var vStoryAuthor1: TextView
    @BindView
    lateinit var vStoryAuthor2: TextView
    @BindView
    @Nullable
    lateinit var vStoryAuthor3: TextView

    @BindView
    lateinit var vStoryGenre1: TextView
    @BindView
    lateinit var vStoryGenre2: TextView
    @BindView
    @Nullable
    lateinit var vStoryGenre3: TextView

    @BindView
    lateinit var vStoryStatus1: TextView
    @BindView
    lateinit var vStoryStatus2: TextView
    @BindView
    @Nullable
    lateinit var vStoryStatus3: TextView

    @BindView
    lateinit var vStoryChapterNum1: TextView
    @BindView
    lateinit var vStoryChapterNum2: TextView
    @BindView
    @Nullable
    lateinit var vStoryChapterNum3: TextView

    @BindView
    lateinit var vStoryPeep1: TextView
    @BindView
    lateinit var vStoryPeep2: TextView
    @BindView
    @Nullable
    lateinit var vStoryPeep3: TextView

    @BindView
    lateinit var vDaily0Yen1: ImageView
    @BindView
    lateinit var vDaily0Yen2: ImageView

    /**
     * Both rank views are optional, so a caller must not read them unless the layout provides
     * them.
     */
    @BindView
    @Nullable
    lateinit var vRank1: View
    @BindView
    @Nullable
    lateinit var vRank2: View

    @BindView
    @Nullable
    lateinit var vRankText1: TextView
    @BindView
    @Nullable
    lateinit var vRankText2: TextView

    init {
        // Binding runs in the constructor, so every required field is set before any adapter reads
        // it.
        ButterKnife.bind(this, view)
    }

}
