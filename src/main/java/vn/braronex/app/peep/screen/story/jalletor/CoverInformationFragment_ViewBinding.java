/*
 * Looks up the cover-information views inside a given root view and stores them in the fragment's
 * fields, then sets those fields back to null on unbind. The constructor runs once per root view.
 * Unbind may run at most once; a second call throws because target is already null.
 */
package vn.braronex.app.peep.screen.story.jalletor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.nex3z.flowlayout.FlowLayout;

import butterknife.internal.Utils;

import jp.peep.app.R;

import vn.braronex.app.peep.view.DescriptionTextView;

public final class CoverInformationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value is what marks the
   * bindings as cleared.
   */
  public CoverInformationFragment target;

  @UiThread
  public CoverInformationFragment_ViewBinding(CoverInformationFragment target, View source) {
    this.target = target;

    // Each lookup searches source's view tree by id and throws IllegalStateException naming the
    // field if the id is missing. If that happens partway through, the fields assigned before it
    // stay set on the fragment.
    target.vLayoutAuthor = Utils.findRequiredView(source, R.id.layout_author, "field 'vLayoutAuthor'");
    // castView also throws when the view it finds is not the given class. For example, a plain
    // View at tv_author would fail the TextView check here, and a non-RecyclerView at
    // rv_related_story would fail further down.
    target.vAuthor = Utils.castView(Utils.findRequiredView(source, R.id.tv_author, "field 'vAuthor'"), R.id.tv_author, "field 'vAuthor'", TextView.class);
    target.vAuthorAvatar = Utils.castView(Utils.findRequiredView(source, R.id.iv_author, "field 'vAuthorAvatar'"), R.id.iv_author, "field 'vAuthorAvatar'", ImageView.class);
    // This id is also bound in JalleTorStoryNovelFragment_ViewBinding without a class. Here
    // LinearLayout is required.
    target.vStoryDescriptionLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_story_description, "field 'vStoryDescriptionLayout'"), R.id.ll_story_description, "field 'vStoryDescriptionLayout'", LinearLayout.class);
    target.vStoryDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_story_description, "field 'vStoryDescription'"), R.id.tv_story_description, "field 'vStoryDescription'", DescriptionTextView.class);
    target.vTags = Utils.castView(Utils.findRequiredView(source, R.id.flow_layout_tag, "field 'vTags'"), R.id.flow_layout_tag, "field 'vTags'", FlowLayout.class);
    target.vListStory = Utils.castView(Utils.findRequiredView(source, R.id.rv_related_story, "field 'vListStory'"), R.id.rv_related_story, "field 'vListStory'", RecyclerView.class);
    target.vBtnReadMore = Utils.castView(Utils.findRequiredView(source, R.id.btn_read_more, "field 'vBtnReadMore'"), R.id.btn_read_more, "field 'vBtnReadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    CoverInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLayoutAuthor = null;
    target.vAuthor = null;
    target.vAuthorAvatar = null;
    target.vStoryDescriptionLayout = null;
    target.vStoryDescription = null;
    target.vTags = null;
    target.vListStory = null;
    target.vBtnReadMore = null;
  }
}
