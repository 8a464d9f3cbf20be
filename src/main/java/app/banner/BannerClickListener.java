/*
 * One click listener serves seven kinds of click, chosen by the id given at construction, with
 * first and second holding the objects that case casts to. Banner, story, review and balloon
 * clicks go to an optional callback held by the adapter, holder or panel, and are dropped when
 * that callback is null. Case 4 switches a cover fragment's description between collapsed and
 * fully expanded. The default looks up the clicked message row's item by its adapter position
 * before reporting it.
 */
package app.banner;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ListResult;
import app.search2.SeriesPanel;

import chapterlist.ChapterListAdapter;

import jp.peep.app.R;

import postchild.BannerCallback;

import kotlin.jvm.internal.Intrinsics;

import reading.ReadingListener;

import reviewpanel.ReviewPanelCallback;
import historylist.ReviewPanelHolder;

import review.ReviewItem;

import callback.ItemCallback;

import vn.braronex.app.peep.api.entity.Banner;
import vn.braronex.app.peep.api.entity.ChapterBalloon;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailHeaderViewHolder;
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment;
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryAdapter;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Ids from 6 up, and negative ids, all reach the default.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public BannerClickListener(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    BannerAdapter adapter = (BannerAdapter) this.first;
                    Banner banner = (Banner) this.second;
                    BannerCallback listener = adapter.bannerCallback;
                    if (listener != null) {
                        listener.onBannerClicked(banner);
                    }
                    return;
                }
            case 1:
                {
                    SeriesPanel panel = (SeriesPanel) this.first;
                    ListResult result = (ListResult) this.second;
                    ItemCallback callback = panel.listener;
                    if (callback != null) {
                        // Only the first story is reported, so an empty stories list throws
                        // IndexOutOfBoundsException.
                        callback.onStoryClicked(result.stories.get(0));
                    }
                    return;
                }
            case 2:
                {
                    ReviewPanelHolder holder = (ReviewPanelHolder) this.first;
                    ReviewItem item = (ReviewItem) this.second;
                    ReviewPanelCallback callback = holder.listener;
                    if (callback != null) {
                        callback.onReviewClick(item);
                    }
                    return;
                }
            case 3:
                ((ChapterListAdapter) this.first).onHeaderClick((BranchHistoriesDetailHeaderViewHolder) this.second);
                return;
            case 4:
                {
                    CoverStoryFragment fragment = (CoverStoryFragment) this.first;
                    Story story = (Story) this.second;
                    // isExpanded is a nullable Boolean: true collapses, false expands, and null
                    // matches neither branch, so the click then does nothing.
                    Boolean expanded = fragment.isExpanded;
                    Boolean trueValue = Boolean.TRUE;
                    if (Intrinsics.areEqual(expanded, trueValue)) {
                        fragment.collapseDescription(story);
                    } else if (Intrinsics.areEqual(fragment.isExpanded, Boolean.FALSE)) {
                        // Expand the description and turn the toggle into a "close" button
                        fragment.getDescriptionText().setText(story.description);
                        // Integer.MAX_VALUE lifts the line limit, so the whole description shows
                        // in both text views.
                        fragment.getDescriptionText().setMaxLines(Integer.MAX_VALUE);
                        fragment.getSecondDescriptionText().setText(story.description);
                        fragment.getSecondDescriptionText().setMaxLines(Integer.MAX_VALUE);
                        // The up arrow goes in the end slot, the third of the four compound
                        // drawable arguments, and the label becomes the close string.
                        Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(),
                                R.drawable.ic_cover_read_more_up);
                        fragment.getReadMoreButton().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        fragment.getReadMoreButton().setText(fragment.getString(R.string.close));
                        // The flag is set last, so the next click takes the collapse branch.
                        fragment.isExpanded = trueValue;
                    }
                    return;
                }
            case 5:
                {
                    ReadingNormalStoryAdapter adapter = (ReadingNormalStoryAdapter) this.first;
                    ChapterBalloon balloon = (ChapterBalloon) this.second;
                    ReadingListener listener = adapter.listener;
                    if (listener != null) {
                        listener.onBalloonClick(balloon);
                    }
                    return;
                }
            default:
                {
                    ReadingNormalStoryAdapter adapter = (ReadingNormalStoryAdapter) this.first;
                    RecyclerView.ViewHolder holder = (ReadingNormalStoryAdapter.NormalMessageViewHolder) this.second;
                    ReadingListener listener = adapter.listener;
                    if (listener != null) {
                        // The position is read at click time, not captured at bind time, so a row
                        // that has moved since binding still maps to the right item.
                        int position = holder.getAdapterPosition();
                        // NO_POSITION is -1, meaning the holder is not bound to a position right
                        // now. The click is ignored rather than indexing items with -1.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The item at that position is cast to ChapterBalloon, so this holder must
                        // only show balloon items.
                        Object item = adapter.items.get(position);
                        // Kotlin default-argument call: mask 1 leaves the first argument at its default
                        ReadingListener.DefaultImpls.onMessageClick$default(listener, false, (ChapterBalloon) item, 1, null);
                    }
                    return;
                }
        }
    }
}
