/*
 * Connects the views of an inflated layout to the view fields of a CoverStoryFragment, and later
 * disconnects them. The constructor looks up each view by resource id under the given source view
 * and writes it straight into the matching fragment field. Where the field needs a concrete widget
 * type, the view is first narrowed to that class through castView. The fragment itself is kept in
 * this object's own field. unbind, the single Unbinder method, reverses the work: it drops that
 * reference and sets every bound field back to null, in the same order the constructor assigned
 * them. The two lists must be kept in step, and unbind may run only once per instance.
 */
package vn.braronex.app.peep.screen.story.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.nex3z.flowlayout.FlowLayout;

import binding.ButterKnifeUtils;

import eightbitlab.com.blurview.BlurView;

import jp.peep.app.R;

import vn.braronex.app.peep.view.CroutonView;
import vn.braronex.app.peep.view.ProgressRestore;
import vn.braronex.app.peep.view.StoryExpiresView;

/**
 * Implementing Unbinder lets the owner keep this object only as that interface and release the
 * views through unbind. A new view binding must be added both in the constructor and in unbind.
 */
public final class CoverStoryFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor from its argument, and set to null by unbind. unbind treats that
   * null as proof that clearing has already happened.
   */
  public CoverStoryFragment fragment;

  /**
   * The UiThread annotation marks this constructor for the main thread. source must be a view
   * hierarchy that contains every id looked up below. A null fragment argument fails at the first
   * field write, with a NullPointerException, before any later lookup runs.
   */
  @UiThread
  public CoverStoryFragment_ViewBinding(CoverStoryFragment fragment, View source) {
    // The fragment reference is stored before any lookup. If a lookup further down throws, the
    // constructor returns no instance. The fields already written into the fragment then stay set,
    // and no Unbinder exists to clear them.
    this.fragment = fragment;
    // An untyped binding: the view is only found, with no castView step. The fragment field
    // therefore receives whatever type findRequiredView returns.
    fragment.vLoading = ButterKnifeUtils.findRequiredView(source, R.id.layout_loading, "field 'vLoading'");
    // A typed binding takes two steps. First the view is found under the id, then castView is
    // given the same id, the same label and the class the field is declared as. Both calls must
    // name the same id and label; when copying a binding to make a new one, edit both.
    fragment.vImageCover = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_cover, "field 'vImageCover'"),
        R.id.iv_cover, "field 'vImageCover'", ImageView.class);
    fragment.vCategory = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.ic_category, "field 'vCategory'"),
        R.id.ic_category, "field 'vCategory'", ImageView.class);
    fragment.vBackgroundCover = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_background_cover, "field 'vBackgroundCover'"),
        R.id.iv_background_cover, "field 'vBackgroundCover'", ImageView.class);
    // The back control is bound untyped, even though its id has the iv_ prefix like the ImageView
    // bindings around it. Code that needs ImageView methods on it would need this line changed to
    // go through castView.
    fragment.vButtonBack = ButterKnifeUtils.findRequiredView(source, R.id.iv_back, "field 'vButtonBack'");
    fragment.vButtonFavorite = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_favorite, "field 'vButtonFavorite'"),
        R.id.iv_favorite, "field 'vButtonFavorite'", ImageView.class);
    fragment.vButtonPush = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_push, "field 'vButtonPush'"),
        R.id.iv_push, "field 'vButtonPush'", ImageView.class);
    // The favorite tooltip image and the sound tooltip button are both narrowed to ImageView. The
    // containers that hold the tooltips are bound separately and untyped just below.
    fragment.vImageFavoriteTooltip = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_favorite_tooltip, "field 'vImageFavoriteTooltip'"),
        R.id.iv_favorite_tooltip, "field 'vImageFavoriteTooltip'", ImageView.class);
    fragment.vButtonSoundTooltip = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_sound_tooltip, "field 'vButtonSoundTooltip'"),
        R.id.iv_sound_tooltip, "field 'vButtonSoundTooltip'", ImageView.class);
    // The sound tooltip container, the favorite tooltip container and the touch-blocking view are
    // untyped. Only their close buttons, bound next, are narrowed to ImageView.
    fragment.vTooltipSound = ButterKnifeUtils.findRequiredView(source, R.id.layout_tooltip_sound, "field 'vTooltipSound'");
    fragment.vTooltipFavorite = ButterKnifeUtils.findRequiredView(source, R.id.layout_tooltip_favorite, "field 'vTooltipFavorite'");
    fragment.vDisableInScroll = ButterKnifeUtils.findRequiredView(source, R.id.layout_disable_touch_in_scroll, "field 'vDisableInScroll'");
    fragment.vButtonCloseTooltipSound = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_close_tooltip_sound, "field 'vButtonCloseTooltipSound'"),
        R.id.iv_close_tooltip_sound, "field 'vButtonCloseTooltipSound'", ImageView.class);
    fragment.vButtonCloseTooltipFavorite = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_close_tooltip_favorite, "field 'vButtonCloseTooltipFavorite'"),
        R.id.iv_close_tooltip_favorite, "field 'vButtonCloseTooltipFavorite'", ImageView.class);
    // The story name is bound twice, through two different ids: once in the body and once in the
    // header (tv_header_story_name). Text shown in one is not copied to the other by anything
    // here.
    fragment.vStoryName = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_story_name, "field 'vStoryName'"),
        R.id.tv_story_name, "field 'vStoryName'", TextView.class);
    fragment.vHeaderStoryName = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_header_story_name, "field 'vHeaderStoryName'"),
        R.id.tv_header_story_name, "field 'vHeaderStoryName'", TextView.class);
    // The field is typed as BlurView, from the imported eightbitlab blurview package. So the view
    // under blur_view must be that class or a subclass of it.
    fragment.blurView = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.blur_view, "field 'blurView'"),
        R.id.blur_view, "field 'blurView'", BlurView.class);
    // The catch phrase has a visible TextView and a second one under tv_catch_phase_invisible.
    // Both are bound the same way, as TextView, so any difference between them comes from the
    // layout or the fragment.
    fragment.vCatchPhase = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_catch_phase, "field 'vCatchPhase'"),
        R.id.tv_catch_phase, "field 'vCatchPhase'", TextView.class);
    fragment.vCatchPhaseInvisible = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_catch_phase_invisible, "field 'vCatchPhaseInvisible'"),
        R.id.tv_catch_phase_invisible, "field 'vCatchPhaseInvisible'", TextView.class);
    fragment.vButtonShare = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_share, "field 'vButtonShare'"),
        R.id.iv_share, "field 'vButtonShare'", ImageView.class);
    // The read label (tv_read) is a TextView, while the layout_read container around it is bound
    // untyped as vButtonRead. Click handling, if any, is not set up in this class.
    fragment.vRead = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_read, "field 'vRead'"),
        R.id.tv_read, "field 'vRead'", TextView.class);
    fragment.vButtonRead = ButterKnifeUtils.findRequiredView(source, R.id.layout_read, "field 'vButtonRead'");
    fragment.vTrial = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_trial, "field 'vTrial'"),
        R.id.iv_trial, "field 'vTrial'", ImageView.class);
    fragment.vButtonSound = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_sound, "field 'vButtonSound'"),
        R.id.iv_sound, "field 'vButtonSound'", ImageView.class);
    fragment.vReview = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_review, "field 'vReview'"),
        R.id.tv_review, "field 'vReview'", TextView.class);
    // Genres and badges both use FlowLayout from the imported com.nex3z library. Their children
    // are not bound here, so they can only be reached through the fragment's own code.
    fragment.vGenres = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_genre, "field 'vGenres'"),
        R.id.flow_layout_genre, "field 'vGenres'", FlowLayout.class);
    fragment.vBadges = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.flow_layout_badges, "field 'vBadges'"),
        R.id.flow_layout_badges, "field 'vBadges'", FlowLayout.class);
    // The header is narrowed to ConstraintLayout. Its background view (view_background_header) and
    // the space view after the pager are untyped.
    fragment.vHeader = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.layout_header, "field 'vHeader'"),
        R.id.layout_header, "field 'vHeader'", ConstraintLayout.class);
    fragment.vBackgroundHeader = ButterKnifeUtils.findRequiredView(source, R.id.view_background_header, "field 'vBackgroundHeader'");
    // This is the classic androidx.viewpager ViewPager, as the import shows, so the fragment field
    // must be of that class or a supertype.
    fragment.vCoverPager = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.vp_cover_story, "field 'vCoverPager'"),
        R.id.vp_cover_story, "field 'vCoverPager'", ViewPager.class);
    fragment.vSpace = ButterKnifeUtils.findRequiredView(source, R.id.layout_space, "field 'vSpace'");
    // The tab strip is bound in parts: first the outer LinearLayout, then, for each of the two
    // tabs, a RelativeLayout, a TextView and an untyped indicator view. The premium tab also has a
    // ticket-count TextView, bound between its layout and its text.
    fragment.vTabLayout = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.layout_tab, "field 'vTabLayout'"),
        R.id.layout_tab, "field 'vTabLayout'", LinearLayout.class);
    fragment.vLayoutTabMainStory = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.layout_tab_main_story, "field 'vLayoutTabMainStory'"),
        R.id.layout_tab_main_story, "field 'vLayoutTabMainStory'", RelativeLayout.class);
    fragment.vTextTabMainStory = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_tab_main_story, "field 'vTextTabMainStory'"),
        R.id.tv_tab_main_story, "field 'vTextTabMainStory'", TextView.class);
    fragment.vIndicatorTabMainStory = ButterKnifeUtils.findRequiredView(source, R.id.indicator_tab_main_story, "field 'vIndicatorTabMainStory'");
    fragment.vLayoutTabPremiumStory = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.layout_tab_premium_story, "field 'vLayoutTabPremiumStory'"),
        R.id.layout_tab_premium_story, "field 'vLayoutTabPremiumStory'", RelativeLayout.class);
    fragment.vNumberGachaTicket = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'"),
        R.id.tv_number_gacha_ticket, "field 'vNumberGachaTicket'", TextView.class);
    fragment.vTextTabPremiumStory = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_tab_premium_story, "field 'vTextTabPremiumStory'"),
        R.id.tv_tab_premium_story, "field 'vTextTabPremiumStory'", TextView.class);
    fragment.vIndicatorTabPremiumStory = ButterKnifeUtils.findRequiredView(source, R.id.indicator_tab_premium_story, "field 'vIndicatorTabPremiumStory'");
    fragment.vDetailStory = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_detail_story, "field 'vDetailStory'"),
        R.id.tv_detail_story, "field 'vDetailStory'", TextView.class);
    // The sort container is untyped, but the sort button inside it is narrowed to ImageView.
    fragment.vLayoutSort = ButterKnifeUtils.findRequiredView(source, R.id.layout_sort, "field 'vLayoutSort'");
    fragment.vButtonSort = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_sort, "field 'vButtonSort'"),
        R.id.iv_sort, "field 'vButtonSort'", ImageView.class);
    // The field name and the id differ here: vAbout is bound to iv_about_restore. When tracing
    // this view in the layout, search by the id, not by the field name.
    fragment.vAbout = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_about_restore, "field 'vAbout'"),
        R.id.iv_about_restore, "field 'vAbout'", ImageView.class);
    // ProgressRestore is a custom view from the app's own view package. The field is declared as
    // that class, so the layout must use it under progress_restore.
    fragment.vProgressRestore = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.progress_restore, "field 'vProgressRestore'"),
        R.id.progress_restore, "field 'vProgressRestore'", ProgressRestore.class);
    fragment.vNumberChapterDaily = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'"),
        R.id.tv_number_chapter_daily, "field 'vNumberChapterDaily'", TextView.class);
    // The gift-ticket container and the stroke view are untyped. The gift count between them is a
    // TextView, and the restore info container after them is untyped again.
    fragment.vLayoutGiftTicket = ButterKnifeUtils.findRequiredView(source, R.id.layout_gift_ticket, "field 'vLayoutGiftTicket'");
    fragment.vStroke = ButterKnifeUtils.findRequiredView(source, R.id.layout_stroke, "field 'vStroke'");
    fragment.vNumberGiftTicket = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'"),
        R.id.tv_number_gift_ticket, "field 'vNumberGiftTicket'", TextView.class);
    fragment.vLayoutInfoRestore = ButterKnifeUtils.findRequiredView(source, R.id.layout_info_restore, "field 'vLayoutInfoRestore'");
    // AppBarLayout comes from the Material Components library imported above.
    fragment.vAppBarLayout = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.app_bar_layout, "field 'vAppBarLayout'"),
        R.id.app_bar_layout, "field 'vAppBarLayout'", AppBarLayout.class);
    // A CroutonView from the app's view package is bound under an id with a layout_ prefix. The
    // element under layout_push_restore_message must therefore be that custom view or a subclass,
    // not a plain layout.
    fragment.vLayoutPushRestoreMessage = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.layout_push_restore_message, "field 'vLayoutPushRestoreMessage'"),
        R.id.layout_push_restore_message, "field 'vLayoutPushRestoreMessage'", CroutonView.class);
    // The cover page root is narrowed to CoordinatorLayout, the androidx class imported above.
    fragment.vCoverPage = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.layout_cover_page, "field 'vCoverPage'"),
        R.id.layout_cover_page, "field 'vCoverPage'", CoordinatorLayout.class);
    // The error container, the reload container and the close control for the error are all
    // untyped. The close control is untyped even though its id has the iv_ prefix.
    fragment.vAnimationError = ButterKnifeUtils.findRequiredView(source, R.id.layout_animation_error, "field 'vAnimationError'");
    fragment.vAnimationReload = ButterKnifeUtils.findRequiredView(source, R.id.layout_animation_reload, "field 'vAnimationReload'");
    fragment.vCloseAnimationError = ButterKnifeUtils.findRequiredView(source, R.id.iv_close_animation_error, "field 'vCloseAnimationError'");
    fragment.vGachaStoryBox = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_gacha_story, "field 'vGachaStoryBox'"),
        R.id.iv_gacha_story, "field 'vGachaStoryBox'", ImageView.class);
    // vLayout is bound to layout_background. As with vAbout, the field name does not follow the
    // id, so search by the id.
    fragment.vLayout = ButterKnifeUtils.findRequiredView(source, R.id.layout_background, "field 'vLayout'");
    fragment.vLayoutImageBonus = ButterKnifeUtils.findRequiredView(source, R.id.layout_image_bonus, "field 'vLayoutImageBonus'");
    // The bonus image list is narrowed to RecyclerView. Its adapter and layout manager are not set
    // in this class.
    fragment.vListImageBonus = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.rv_image_bonus, "field 'vListImageBonus'"),
        R.id.rv_image_bonus, "field 'vListImageBonus'", RecyclerView.class);
    // StoryExpiresView is another custom class from the app's view package; the element under
    // v_story_expires must be of that type.
    fragment.vStoryExpires = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.v_story_expires, "field 'vStoryExpires'"),
        R.id.v_story_expires, "field 'vStoryExpires'", StoryExpiresView.class);
    // The author title and the author text are TextViews, while the layout_author row that holds
    // them is untyped.
    fragment.vAuthorTitle = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_author_title, "field 'vAuthorTitle'"),
        R.id.tv_author_title, "field 'vAuthorTitle'", TextView.class);
    fragment.vAuthor = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_author, "field 'vAuthor'"),
        R.id.tv_author, "field 'vAuthor'", TextView.class);
    fragment.vLayoutAuthor = ButterKnifeUtils.findRequiredView(source, R.id.layout_author, "field 'vLayoutAuthor'");
    fragment.vPeriod = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_period, "field 'vPeriod'"),
        R.id.tv_period, "field 'vPeriod'", TextView.class);
    fragment.vChapterName = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_chapter_name, "field 'vChapterName'"),
        R.id.tv_chapter_name, "field 'vChapterName'", TextView.class);
    // The ll_ and rl_ prefixed containers are bound untyped. No container class is checked for
    // them here, whatever the prefix suggests.
    fragment.vLayoutCatchPhase = ButterKnifeUtils.findRequiredView(source, R.id.ll_catch_phase, "field 'vLayoutCatchPhase'");
    fragment.vLayoutReadMore = ButterKnifeUtils.findRequiredView(source, R.id.rl_read_more, "field 'vLayoutReadMore'");
    // The read-more button is typed as TextView although its id starts with btn_. An Android
    // Button extends TextView, so a Button under this id still fits the field.
    fragment.vBtnReadMore = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.btn_read_more, "field 'vBtnReadMore'"),
        R.id.btn_read_more, "field 'vBtnReadMore'", TextView.class);
    // The link page is bound as a container plus two links. Each link has an untyped container, an
    // ImageView and a TextView, bound in that order for the first link and again for the second.
    fragment.vHeaderSpace = ButterKnifeUtils.findRequiredView(source, R.id.layout_header_space, "field 'vHeaderSpace'");
    fragment.vLayoutLinkPage = ButterKnifeUtils.findRequiredView(source, R.id.layout_link_page, "field 'vLayoutLinkPage'");
    fragment.vLayoutLinkFirst = ButterKnifeUtils.findRequiredView(source, R.id.layout_link_first, "field 'vLayoutLinkFirst'");
    fragment.vImageLinkFirst = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_link_first, "field 'vImageLinkFirst'"),
        R.id.iv_link_first, "field 'vImageLinkFirst'", ImageView.class);
    fragment.vTextLinkFirst = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_link_first, "field 'vTextLinkFirst'"),
        R.id.tv_link_first, "field 'vTextLinkFirst'", TextView.class);
    fragment.vLayoutLinkSecond = ButterKnifeUtils.findRequiredView(source, R.id.layout_link_second, "field 'vLayoutLinkSecond'");
    fragment.vImageLinkSecond = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.iv_link_second, "field 'vImageLinkSecond'"),
        R.id.iv_link_second, "field 'vImageLinkSecond'", ImageView.class);
    fragment.vTextLinkSecond = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.tv_link_second, "field 'vTextLinkSecond'"),
        R.id.tv_link_second, "field 'vTextLinkSecond'", TextView.class);
    // The notification view under ll_notification is narrowed to LinearLayout, while
    // layout_notification right after it stays untyped.
    fragment.vNotification = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(source, R.id.ll_notification, "field 'vNotification'"),
        R.id.ll_notification, "field 'vNotification'", LinearLayout.class);
    fragment.vLayoutNotification = ButterKnifeUtils.findRequiredView(source, R.id.layout_notification, "field 'vLayoutNotification'");
  }

  /**
   * Releases the view references that the constructor wrote, so the fragment no longer holds them
   * after this call returns.
   */
  @Override
  public void unbind() {
    // The fragment is read into a local so the instance field can be cleared first, while the view
    // fields stay reachable through the local.
    CoverStoryFragment fragment = this.fragment;
    // A null here can only mean that unbind has already run: a null constructor argument fails
    // before the constructor finishes, so no instance exists with a null field. A second call
    // therefore throws IllegalStateException instead of doing nothing, so callers must call unbind
    // at most once.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field marks this binding as spent. Any later call then stops at the check
    // above.
    this.fragment = null;
    // Each field set in the constructor is cleared here, in the same order. Fragment code that
    // runs after unbind and reads these fields will see null.
    fragment.vLoading = null;
    fragment.vImageCover = null;
    fragment.vCategory = null;
    fragment.vBackgroundCover = null;
    fragment.vButtonBack = null;
    fragment.vButtonFavorite = null;
    fragment.vButtonPush = null;
    fragment.vImageFavoriteTooltip = null;
    fragment.vButtonSoundTooltip = null;
    fragment.vTooltipSound = null;
    fragment.vTooltipFavorite = null;
    fragment.vDisableInScroll = null;
    fragment.vButtonCloseTooltipSound = null;
    fragment.vButtonCloseTooltipFavorite = null;
    fragment.vStoryName = null;
    fragment.vHeaderStoryName = null;
    fragment.blurView = null;
    fragment.vCatchPhase = null;
    fragment.vCatchPhaseInvisible = null;
    fragment.vButtonShare = null;
    fragment.vRead = null;
    fragment.vButtonRead = null;
    fragment.vTrial = null;
    fragment.vButtonSound = null;
    fragment.vReview = null;
    fragment.vGenres = null;
    fragment.vBadges = null;
    fragment.vHeader = null;
    fragment.vBackgroundHeader = null;
    fragment.vCoverPager = null;
    fragment.vSpace = null;
    fragment.vTabLayout = null;
    fragment.vLayoutTabMainStory = null;
    fragment.vTextTabMainStory = null;
    fragment.vIndicatorTabMainStory = null;
    fragment.vLayoutTabPremiumStory = null;
    fragment.vNumberGachaTicket = null;
    fragment.vTextTabPremiumStory = null;
    fragment.vIndicatorTabPremiumStory = null;
    fragment.vDetailStory = null;
    fragment.vLayoutSort = null;
    fragment.vButtonSort = null;
    fragment.vAbout = null;
    fragment.vProgressRestore = null;
    fragment.vNumberChapterDaily = null;
    fragment.vLayoutGiftTicket = null;
    fragment.vStroke = null;
    fragment.vNumberGiftTicket = null;
    fragment.vLayoutInfoRestore = null;
    fragment.vAppBarLayout = null;
    fragment.vLayoutPushRestoreMessage = null;
    fragment.vCoverPage = null;
    fragment.vAnimationError = null;
    fragment.vAnimationReload = null;
    fragment.vCloseAnimationError = null;
    fragment.vGachaStoryBox = null;
    fragment.vLayout = null;
    fragment.vLayoutImageBonus = null;
    fragment.vListImageBonus = null;
    fragment.vStoryExpires = null;
    fragment.vAuthorTitle = null;
    fragment.vAuthor = null;
    fragment.vLayoutAuthor = null;
    fragment.vPeriod = null;
    fragment.vChapterName = null;
    fragment.vLayoutCatchPhase = null;
    fragment.vLayoutReadMore = null;
    fragment.vBtnReadMore = null;
    fragment.vHeaderSpace = null;
    fragment.vLayoutLinkPage = null;
    fragment.vLayoutLinkFirst = null;
    fragment.vImageLinkFirst = null;
    fragment.vTextLinkFirst = null;
    fragment.vLayoutLinkSecond = null;
    fragment.vImageLinkSecond = null;
    fragment.vTextLinkSecond = null;
    fragment.vNotification = null;
    // This is the last binding. A view added at the end of the constructor needs its null
    // assignment after this line.
    fragment.vLayoutNotification = null;
  }
}
