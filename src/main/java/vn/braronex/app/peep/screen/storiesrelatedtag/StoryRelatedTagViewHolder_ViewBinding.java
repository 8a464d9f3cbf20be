/*
 * Binds the twelve views of one StoryRelatedTagViewHolder row from its item view, and clears them
 * again. Ten views are looked up through the required helper, and most are cast to ImageView or
 * TextView. The two rank views use the platform's findViewById instead, so the item layout may
 * leave them out. unbind checks that the holder is still held, drops it, then nulls every field
 * the constructor set.
 */
package vn.braronex.app.peep.screen.storiesrelatedtag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ButterKnifeUtils;

import jp.peep.app.R;

public final class StoryRelatedTagViewHolder_ViewBinding implements Unbinder {
    public StoryRelatedTagViewHolder target;

    /**
     * Marked for the main thread. The binding should be built there, with source as the item's
     * root view.
     */
    @UiThread
    public StoryRelatedTagViewHolder_ViewBinding(StoryRelatedTagViewHolder target, View source) {
        this.target = target;

        // vStory1 is assigned the lookup result directly, with no cast, so its field takes the
        // view without a class check.
        target.vStory1 = ButterKnifeUtils.findRequiredView(source, R.id.cl_story_1, "field 'vStory1'");
        target.vStoryImage1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_story_1, "field 'vStoryImage1'"), R.id.iv_story_1, "field 'vStoryImage1'", ImageView.class);
        target.vDaily0Yen1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_daily_0_yen_1, "field 'vDaily0Yen1'"), R.id.iv_daily_0_yen_1, "field 'vDaily0Yen1'", ImageView.class);
        target.vStoryGenre1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_genre_1, "field 'vStoryGenre1'"), R.id.tv_genre_1, "field 'vStoryGenre1'", TextView.class);
        target.vStoryUpdate1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_update_day_1, "field 'vStoryUpdate1'"), R.id.tv_update_day_1, "field 'vStoryUpdate1'", TextView.class);
        target.vStoryChapterNum1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_num_1, "field 'vStoryChapterNum1'"), R.id.tv_chapter_num_1, "field 'vStoryChapterNum1'", TextView.class);
        target.vStoryStatus1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_status_1, "field 'vStoryStatus1'"), R.id.tv_status_1, "field 'vStoryStatus1'", TextView.class);
        target.vStoryTitle1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_1, "field 'vStoryTitle1'"), R.id.tv_title_1, "field 'vStoryTitle1'", TextView.class);
        target.vStoryAuthor1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_author_1, "field 'vStoryAuthor1'"), R.id.tv_author_1, "field 'vStoryAuthor1'", TextView.class);
        target.vStoryPeep1 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_peep_1, "field 'vStoryPeep1'"), R.id.tv_peep_1, "field 'vStoryPeep1'", TextView.class);
        // findViewById returns null when the item layout has no view with this id. So vRank1 may
        // be null, and the holder's code must check it before use; the view handed to the cast
        // below may be null in the same way.
        target.vRank1 = source.findViewById(R.id.cl_rank_1);
        target.vRankText1 = ButterKnifeUtils.castView(source.findViewById(R.id.tv_rank_1), R.id.tv_rank_1, "field 'vRankText1'", TextView.class);
    }

    @Override
    public void unbind() {
        StoryRelatedTagViewHolder target = this.target;
        // A repeated call finds target already null and throws: the first unbind clears it, so
        // calling unbind twice fails on the second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A new binding needs a matching line
        // in both places, or its view stays referenced after unbind.
        target.vStory1 = null;
        target.vStoryImage1 = null;
        target.vDaily0Yen1 = null;
        target.vStoryGenre1 = null;
        target.vStoryUpdate1 = null;
        target.vStoryChapterNum1 = null;
        target.vStoryStatus1 = null;
        target.vStoryTitle1 = null;
        target.vStoryAuthor1 = null;
        target.vStoryPeep1 = null;
        target.vRank1 = null;
        target.vRankText1 = null;
    }
}
