/*
 * No-argument callback bound to a ChapterListPresenter, with kind choosing what invoke does. Kinds
 * 0, 1 and any kind above 2 only hide the loading indicator on an attached view. Kind 2 copies the
 * reward code from presenter.rewardData into the story. Then, if a view is attached, it passes the
 * story, chapter index, keyword, chapter list and a reward release time to
 * ChapterView.showStoryInfo. Kind 2 reads the late-initialised story and chapterList, so it must
 * run only after the presenter has set them.
 */
package app.chapter.screen;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.model.ChapterItem;

import app.mvp.View2;

import app.peep.mapper.DateFormatter;

import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.Story;

public final class ChapterListLoadAction implements Function0 {
    public final int kind;
    public final ChapterListPresenter owner;

    public ChapterListLoadAction(ChapterListPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // StoryResultConfigurer installs kind 3 as an onComplete step; it falls to the default
        // branch and only hides loading.
        switch (this.kind) {
            case 0: {
                View2 view = (ChapterView) this.owner.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View2 view = (ChapterView) this.owner.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ChapterListPresenter presenter = this.owner;
                ChapterItem rewardItem = presenter.rewardData;
                if (rewardItem != null) {
                    Story story = presenter.story;
                    // story is a late-initialised property, so reading it unset throws
                    // UninitializedPropertyAccessException instead of passing null on.
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    // Done before the view update so showStoryInfo gets a story already carrying
                    // the reward code. With no reward item, the story's existing rewardCode is
                    // left as it is.
                    story.rewardCode = rewardItem.code;
                }
                ChapterView view = (ChapterView) presenter.view;
                if (view != null) {
                    Story story = presenter.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    int chapterIndex = presenter.chapterIndex;
                    String keyword = presenter.keyword;
                    ArrayList<ChapterListItem> chapterList = presenter.chapterList;
                    // chapterList is checked only when a view is attached; with no view, an unset
                    // list causes no failure.
                    if (chapterList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chapterList");
                        throw null;
                    }
                    String releaseDate;
                    if (rewardItem != null) {
                        releaseDate = rewardItem.releaseDate;
                    } else {
                        releaseDate = null;
                    }
                    long releaseTime;
                    // A null or empty releaseDate, including the no-reward case, gives 0;
                    // otherwise the date is parsed. Trace: rewardData null → releaseDate null →
                    // condition 1 → releaseTime 0L.
                    if ((releaseDate != null && releaseDate.length() != 0 ? 0 : 1) != 0) {
                        releaseTime = 0L;
                    } else {
                        // rewardData is read again here; checkNotNull holds because a non-empty
                        // releaseDate was found on it just before.
                        ChapterItem rewardItem1 = presenter.rewardData;
                        Intrinsics.checkNotNull(rewardItem1);
                        // getTime() on the parsed value supplies the millisecond count passed as
                        // releaseTime.
                        releaseTime = DateFormatter.parse(rewardItem1.releaseDate, null, 2).getTime();
                    }
                    view.showStoryInfo(story, chapterIndex, keyword, chapterList, releaseTime);
                }
                return Unit.INSTANCE;
            }
            default: {
                View2 view = (ChapterView) this.owner.view;
                if (view != null) {
                    view.hideLoading();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
