/*
 * Binds the views of a story recommendation screen to fields of a RecommendStoryFragment, wires
 * two click handlers, and undoes all of it on unbind. The constructor fills each field by passing
 * source, an id and a string naming the field to ButterKnifeUtils.findRequiredView, and for typed
 * fields narrows the result with castView to the field's class. The play and sound views are also
 * kept on this object, so unbind can detach their listeners after the fragment's fields are
 * cleared. Each instance allows one unbind; a second call throws.
 */
package vn.braronex.app.peep.screen.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.nex3z.flowlayout.FlowLayout;

import binding.ButterKnifeUtils;
import binding.ClickListener;

import jp.peep.app.R;

import vn.braronex.app.peep.view.loading.LoadingView;

/**
 * Implements butterknife's Unbinder, so the owner can release every reference set here through a
 * single unbind call.
 */
public final class RecommendStoryFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views; it is non-null from construction until unbind sets
     * it to null, and that null is what rejects a second unbind.
     */
    public RecommendStoryFragment target;

  /**
   * Same object as target.vButtonPlay, held as a plain View so its listener can still be removed
   * after unbind nulls the fragment's field.
   */
  public View buttonPlayView;

  /**
   * Same object as target.vButtonSound, kept for the same reason.
   */
  public View buttonSoundView;

  /**
   * Must be called on the main thread; source is the view searched for every id below.
   */
  @UiThread
  public RecommendStoryFragment_ViewBinding(RecommendStoryFragment target, View source) {
    this.target = target;

    target.vLoading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_loading, "field 'vLoading'"), R.id.v_loading, "field 'vLoading'", LoadingView.class);
    target.vLayoutVideo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_recommend_video, "field 'vLayoutVideo'"), R.id.layout_recommend_video, "field 'vLayoutVideo'", ConstraintLayout.class);
    target.vLayoutImage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_recommend_image, "field 'vLayoutImage'"), R.id.layout_recommend_image, "field 'vLayoutImage'", ConstraintLayout.class);
    target.vRecommendImageTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_recommend_image_title, "field 'vRecommendImageTitle'"), R.id.tv_recommend_image_title, "field 'vRecommendImageTitle'", TextView.class);
    target.vRecommendVideoTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_recommend_video_title, "field 'vRecommendVideoTitle'"), R.id.tv_recommend_video_title, "field 'vRecommendVideoTitle'", TextView.class);
    target.vImageBadges = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_image_badges, "field 'vImageBadges'"), R.id.flow_layout_image_badges, "field 'vImageBadges'", FlowLayout.class);
    target.vVideoBadges = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_video_badges, "field 'vVideoBadges'"), R.id.flow_layout_video_badges, "field 'vVideoBadges'", FlowLayout.class);
    target.vCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_cover, "field 'vCover'"), R.id.iv_cover, "field 'vCover'", ImageView.class);
    target.vCardViewCover = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.card_view_cover, "field 'vCardViewCover'"), R.id.card_view_cover, "field 'vCardViewCover'", CardView.class);
    target.vLayoutButtonPlayer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_button_player, "field 'vLayoutButtonPlayer'"), R.id.layout_button_player, "field 'vLayoutButtonPlayer'", RelativeLayout.class);
    target.vTitleStory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_title_story, "field 'vTitleStory'"), R.id.tv_title_story, "field 'vTitleStory'", TextView.class);
    target.vCatchPhase = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_catch_phase, "field 'vCatchPhase'"), R.id.tv_catch_phase, "field 'vCatchPhase'", TextView.class);
    target.vLayoutVideoFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_video_favorite, "field 'vLayoutVideoFavorite'"), R.id.layout_video_favorite, "field 'vLayoutVideoFavorite'", ConstraintLayout.class);
    target.vLayoutImageFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.layout_image_favorite, "field 'vLayoutImageFavorite'"), R.id.layout_image_favorite, "field 'vLayoutImageFavorite'", ConstraintLayout.class);
    target.vImageFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_image_favorite, "field 'vImageFavorite'"), R.id.iv_image_favorite, "field 'vImageFavorite'", ImageView.class);
    target.vVideoFavorite = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.iv_video_favorite, "field 'vVideoFavorite'"), R.id.iv_video_favorite, "field 'vVideoFavorite'", ImageView.class);
    target.vVideoTitleRead = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_video_read, "field 'vVideoTitleRead'"), R.id.tv_video_read, "field 'vVideoTitleRead'", TextView.class);
    target.vImageTitleRead = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_image_read, "field 'vImageTitleRead'"), R.id.tv_image_read, "field 'vImageTitleRead'", TextView.class);
    target.vVideoClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_video_close, "field 'vVideoClose'"), R.id.tv_video_close, "field 'vVideoClose'", TextView.class);
    target.vImageClose = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_image_close, "field 'vImageClose'"), R.id.tv_image_close, "field 'vImageClose'", TextView.class);
    target.vExoPlayer = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_exo_player, "field 'vExoPlayer'"), R.id.v_exo_player, "field 'vExoPlayer'", StyledPlayerView.class);
    target.vSeekBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.v_seek_bar, "field 'vSeekBar'"), R.id.v_seek_bar, "field 'vSeekBar'", SeekBar.class);
    // The play view is looked up once and used three ways: it becomes the field, it is stored for
    // unbind, and it receives the listener. The description string names both the field and the
    // handler it triggers.
    View view = ButterKnifeUtils.findRequiredView(source, R.id.iv_play, "field 'vButtonPlay' and method 'onPlayClick'");
    target.vButtonPlay = ButterKnifeUtils.castView(view, R.id.iv_play, "field 'vButtonPlay'", ImageView.class);
    buttonPlayView = view;
    // The anonymous listener captures the constructor's target parameter, not the field, so it
    // keeps reaching the fragment after this.target is nulled, until unbind removes it.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(android.view.View pView) {
        target.onPlayClick();
      }
    });
    // view is reassigned to the sound button, which follows the same three steps as the play
    // button.
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_sound, "field 'vButtonSound' and method 'onSoundClick'");
    target.vButtonSound = ButterKnifeUtils.castView(view, R.id.iv_sound, "field 'vButtonSound'", ImageView.class);
    buttonSoundView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(android.view.View pView) {
        target.onSoundClick();
      }
    });
    target.vTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.tv_time, "field 'vTime'"), R.id.tv_time, "field 'vTime'", TextView.class);
    // Bound without castView, unlike most fields here.
    target.vGradient = ButterKnifeUtils.findRequiredView(source, R.id.layout_gradient, "field 'vGradient'");
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the method can still reach the
    // fragment while the null field marks the binding as spent; a second call finds null and
    // throws IllegalStateException.
    final RecommendStoryFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the fragment holds, through these fields, none of the
    // views bound here.
    fragment.vLoading = null;
    fragment.vLayoutVideo = null;
    fragment.vLayoutImage = null;
    fragment.vRecommendImageTitle = null;
    fragment.vRecommendVideoTitle = null;
    fragment.vImageBadges = null;
    fragment.vVideoBadges = null;
    fragment.vCover = null;
    fragment.vCardViewCover = null;
    fragment.vLayoutButtonPlayer = null;
    fragment.vTitleStory = null;
    fragment.vCatchPhase = null;
    fragment.vLayoutVideoFavorite = null;
    fragment.vLayoutImageFavorite = null;
    fragment.vImageFavorite = null;
    fragment.vVideoFavorite = null;
    fragment.vVideoTitleRead = null;
    fragment.vImageTitleRead = null;
    fragment.vVideoClose = null;
    fragment.vImageClose = null;
    fragment.vExoPlayer = null;
    fragment.vSeekBar = null;
    fragment.vButtonPlay = null;
    fragment.vButtonSound = null;
    fragment.vTime = null;
    fragment.vGradient = null;

    // Listeners are detached through the stored views because the fragment's vButtonPlay and
    // vButtonSound were nulled just above; detaching also releases each listener's captured
    // fragment.
    buttonPlayView.setOnClickListener(null);
    buttonPlayView = null;

    buttonSoundView.setOnClickListener(null);
    buttonSoundView = null;

  }
}
