/*
 * Applies a ChapterUpdateResult once an unlock succeeds. The returned chapter goes to
 * presenter.onChapterUnlocked, and the returned user is saved through the presenter's AccountApi
 * together with the story's uuid. The account is then read back and posted on a shared event bus,
 * paired with TRUE. The order matters: the profile is saved before getAccount is read, so the
 * event carries the stored account.
 */
package app.story.cover;

import app.event.EventBusHolder;
import app.event.EventMessage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.model.ChapterUpdateResult;
import app.model.UserProfile;

import app.remote.api.AccountApi;

import kotlin.Unit;

import kotlin.TuplesKt;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

/** Applies an unlocked chapter and the updated profile; every variant runs the same code. */
public final class CoverStoryPurchaseHandler implements Function1 {
    public final int variant;
    public final StoryCoverPresenter presenter;
    public final DetailedChapter chapter;

    public CoverStoryPurchaseHandler(StoryCoverPresenter presenter, DetailedChapter chapter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke(Object obj) {
        StoryCoverPresenter presenter = this.presenter;
        DetailedChapter chapter2 = this.chapter;
        ChapterUpdateResult result2 = (ChapterUpdateResult) obj;
        presenter.onChapterUnlocked(chapter2, result2.chapter);
        AccountApi prefs = presenter.prefs;
        UserProfile userProfile = result2.user;
        Story story = presenter.story;
        // story is a late-initialised property. Reaching here before it is set throws, after
        // onChapterUnlocked has already run but before anything is saved.
        if (story == null) {
            Intrinsics.throwUninitializedPropertyAccessException("story");
            throw null;
        }
        AccountApi.AccountApiDefaults.saveProfile(prefs, userProfile, false, false, story.uuid, 4, null);
        // No event is posted if getAccount returns null after the save.
        UserProfile account = presenter.prefs.getAccount();
        if (account != null) {
            EventBusHolder holder = EventBusHolder.instance;
            // The holder is created and stored in the static field on first use, so later posts
            // reuse the same bus.
            if (holder == null) {
                holder = new EventBusHolder();
                EventBusHolder.instance = holder;
            }
            EventMessage event = new EventMessage(0, TuplesKt.to(account, Boolean.TRUE));
            holder.bus.post(event);
        }
        return Unit.INSTANCE;
    }
}
