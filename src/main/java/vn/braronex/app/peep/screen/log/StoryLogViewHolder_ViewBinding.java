/*
 * Binds the views of one story row in StoryLogViewHolder. Five of them are required: clImage,
 * ivStory, vCategory, tvTitle and tvReview. The rest come from plain findViewById, so one holder
 * can work with row layouts that lack them, and those fields are then left null. No click handlers
 * are attached. unbind resets all sixteen fields and rejects a second call.
 */
package vn.braronex.app.peep.screen.log;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

import jp.peep.app.R;

import vn.braronex.app.peep.view.ProgressRestore;

public final class StoryLogViewHolder_ViewBinding implements Unbinder {
  public StoryLogViewHolder target;

  @UiThread
  public StoryLogViewHolder_ViewBinding(StoryLogViewHolder target, View source) {
    this.target = target;

    // btnDelete and vLayoutBadge skip castView, so a wrong view class fails with a bare
    // ClassCastException instead of the descriptive message.
    target.btnDelete = source.findViewById(R.id.btn_delete);
    // clImage is kept as a plain View, so the container under cl_image can be of any class.
    target.clImage = Utils.findRequiredView(source, R.id.cl_image, "field 'clImage'");
    target.ivStory = Utils.castView(Utils.findRequiredView(source, R.id.iv_story, "field 'ivStory'"), R.id.iv_story, "field 'ivStory'", ImageView.class);
    target.vCategory = Utils.castView(Utils.findRequiredView(source, R.id.ic_category, "field 'vCategory'"), R.id.ic_category, "field 'vCategory'", ImageView.class);
    // findViewById returns null for an id not in this row, and castView passes null through, so
    // vDaily0Yen is simply null.
    target.vDaily0Yen = Utils.castView(source.findViewById(R.id.iv_daily_0_yen),  R.id.iv_daily_0_yen, "field 'vDaily0Yen'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.castView(source.findViewById(R.id.tv_author),  R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvReview = Utils.castView(Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview'"), R.id.tv_review, "field 'tvReview'", TextView.class);
    target.tvSeries = Utils.castView(source.findViewById(R.id.tv_series),  R.id.tv_series, "field 'tvSeries'", TextView.class);
    target.vUpdate = Utils.castView(source.findViewById(R.id.tv_update),  R.id.tv_update, "field 'vUpdate'", TextView.class);
    target.vUnread = Utils.castView(source.findViewById(R.id.tv_unread),  R.id.tv_unread, "field 'vUnread'", TextView.class);
    target.vChapterNum = Utils.castView(source.findViewById(R.id.tv_chapter_num),  R.id.tv_chapter_num, "field 'vChapterNum'", TextView.class);
    target.vBranch = Utils.castView(source.findViewById(R.id.tv_branch),  R.id.tv_branch, "field 'vBranch'", TextView.class);
    target.vLayoutBadge = source.findViewById(R.id.ll_badge);
    // vFlowLayoutBadges and vProgress use custom view classes; they are optional, so a missing id
    // leaves them null.
    target.vFlowLayoutBadges = Utils.castView(source.findViewById(R.id.flow_layout_badges),  R.id.flow_layout_badges, "field 'vFlowLayoutBadges'", FlowLayout.class);
    target.vProgress = Utils.castView(source.findViewById(R.id.progress_restore),  R.id.progress_restore, "field 'vProgress'", ProgressRestore.class);
  }

  @Override
  public void unbind() {
    StoryLogViewHolder target = this.target;
    // target is nulled right after this check, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.clImage = null;
    target.ivStory = null;
    target.vCategory = null;
    target.vDaily0Yen = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvReview = null;
    target.tvSeries = null;
    target.vUpdate = null;
    target.vUnread = null;
    target.vChapterNum = null;
    target.vBranch = null;
    target.vLayoutBadge = null;
    target.vFlowLayoutBadges = null;
    target.vProgress = null;
  }
}
