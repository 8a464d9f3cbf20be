/*
 * Runs one of six result handlers chosen by kind, each casting target to the object it updates and
 * passing flag on as a force-reload switch. Kind 1 builds a wrap-around sub-menu page list and
 * picks its first page, kinds 2 and 5 advance paging state for story lists, kind 3 applies a
 * chapter access state to a story cover, kind 4 wires handlers into a result builder, and any
 * other kind hands a user profile to the billing singleton.
 */
package app.peep.listener;

import android.os.Bundle;

import app.model.ApiListResult;
import app.model.ChapterItem;
import app.model.PushSetting;
import app.model.GenreStories;
import app.model.UserProfile;

import app.peep.mapper.DateFormatter;

import app.popular2.PopularTabLoadingDialog;
import app.popular2.PopularTabView;

import app.storiesgenre.GenreListPresenterImpl;
import app.storiesgenre.GenreListView;

import app.story.cover.StoryCoverView;

import app.util.AnalyticsHolder;
import topic.TopicInfo;
import app.billing.PurchaseRetryState;
import app.util.BillingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.event.EventBusHolder;
import app.event.EventMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger2;

import kotlin.Unit;

import reader.ContentAction;
import reader.ProgressAction;
import reader.ReadingPresenter;

import app.result.ResultBuilder;

import kotlin.collections.CollectionsKt;

import viewall.ItemHolder;

import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.api.entity.SubMenu;
import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

/**
 * One-argument callback carrying a target and a flag; the action is chosen by {@code kind}.
 */
public final class ToggleFunction implements Function1 {

    public final boolean flag;
    public final Object target;
    public final int kind;

    /**
     * @param target object the chosen action works on
     * @param function flag handed to the chosen action
     * @param kind selects the action
     */
    public ToggleFunction(Object target, boolean function, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = function;
    }

    /**
     * Shortcut for the result-builder branch: fixes kind at 4 and takes the arguments in the
     * opposite order to the general constructor.
     */
    public ToggleFunction(boolean function, ReadingPresenter target) {
        kind = 4;
        this.flag = function;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 1: {
                PopularTabLoadingDialog action = ((PopularTabLoadingDialog) target);
                boolean isForceReload = (boolean) flag;
                // Both lists are replaced on every call, so pages from an earlier load never carry
                // over.
                action.subMenus = ((List<SubMenu>) p);
                action.pages = new ArrayList<>();
                SubMenu subMenu = action.menu;
                Intrinsics.checkNotNull(subMenu);
                String lowerBound;
                String type = subMenu.code;

                // The remembered menu code to reselect comes from preferences kept separately for
                // novel and comic menus; any other menu code gets a fixed empty value.
                if (Intrinsics.areEqual(type, "novel")) {
                    lowerBound = action.prefs.getLastNovelMenu();
                } else if (Intrinsics.areEqual(type, "comic")) {
                    lowerBound = action.prefs.getLastComicMenu();
                } else {
                    lowerBound = "";
                }

                // With two or more sub-menus the pages are padded with a copy of the last item in
                // front and a copy of the first at the back, giving a wrap-around sequence: [A, B,
                // C] becomes [C, A, B, C, A].
                if (action.subMenus.size() >= 2) {
                    action.pages.add(CollectionsKt.last(action.subMenus));
                    action.pages.addAll(action.subMenus);
                    action.pages.add(CollectionsKt.first(action.subMenus));

                    // Scans every index from 0 to end inclusive; the guard skips an empty list,
                    // and each match overwrites selectedIndex, so the last match wins, while
                    // without any match selectedIndex keeps whatever value it held before this
                    // call.
                    int start = 0;
                    int end = action.pages.size() - 1;
                    if (start <= end) {
                        for (int i = start; true; i++) {
                            // The padding copies at index 0 and at the last index are never
                            // selected, so in [C, A, B, C, A] a remembered code C selects index 3
                            // and A selects index 1.
                            if (Intrinsics.areEqual(action.pages.get(i).code, lowerBound) && i != 0 && i != action.pages.size() - 1) {
                                action.selectedIndex = i;
                            }
                            if (i == end) {
                                break;
                            }
                        }
                    }
                } else {
                    action.pages.addAll(action.subMenus);

                    int start = 0;
                    int end = action.pages.size() - 1;
                    if (start <= end) {
                        for (int i = start; true; i++) {
                            if (Intrinsics.areEqual(action.pages.get(i).code, lowerBound)) {
                                action.selectedIndex = i;
                            }
                            if (i == end) {
                                break;
                            }
                        }
                    }
                }
                // Builds a parallel list with the same name and code for each page, padding copies
                // included, but with a fresh empty child list.
                ArrayList<SubMenu> subMenuModify = new ArrayList<>();
                for (SubMenu item2 : action.pages) {
                    subMenuModify.add(new SubMenu(item2.name, item2.code, new ArrayList<>()));
                }

                // Without a selection, more than one page starts at index 1, the first real item
                // after the leading copy, else at index 0; [C, A, B, C, A] with no match starts at
                // A.
                int firstItem;
                if (action.selectedIndex == -1) {
                    if (action.pages.size() > 1) { // check if there is more than 1 page
                        firstItem = 1;
                    } else {
                        firstItem = 0;
                    }
                } else {
                    firstItem = action.selectedIndex;
                }
                SubMenu subMenu1 = action.menu;
                if (subMenu1 != null) {
                    PopularTabView view = action.view;
                    if (view != null) {
                        view.showSubMenus(action.subMenus, subMenuModify, subMenu1, firstItem, isForceReload);
                    }
                    // Message 62 is posted even when the view is detached; the holder singleton is
                    // created lazily on first use.
                    EventBusHolder holder = EventBusHolder.instance;
                    if (holder == null) {
                        holder = new EventBusHolder();
                        EventBusHolder.instance = holder;
                    }
                    EventMessage message = new EventMessage(62, null);
                    holder.bus.post(message);
                }
                break;
            }
            case 2: {
                // Each delivered batch advances the page and clears loading; an empty batch sets
                // hasMore to false, which ends paging, and a null list throws.
                GenreListPresenterImpl presenter = (GenreListPresenterImpl) target;
                boolean isForceReload = (boolean) flag;
                List collections = (List) p;
                Intrinsics.checkNotNullParameter(collections, "collections");
                presenter.page++;
                presenter.loading = false;
                presenter.hasMore = !collections.isEmpty();
                GenreListView view2 = presenter.view;
                if (view2 != null) {
                    view2.showStories(collections, isForceReload);
                }
                break;
            }
            case 3: {
                StoryCoverPresenter action = (StoryCoverPresenter) target;
                boolean isForceReload = (boolean) flag;
                ChapterItem it = (ChapterItem) p;
                Intrinsics.checkNotNullParameter(it, "it");
                // The access state is saved first because the code below reads it back through the
                // field; the wait time is copied onto the story.
                action.accessState = it;
                Story story;
                StoryCoverView view;
                action.story.waitTime = it.getWaitTime();
                UserProfile user = action.prefs.getUserProfile();
                // Wait-free info is refreshed only for users without the unlimited flag, including
                // when no user profile is stored; unlimited users go straight to the reload part.
                if (user == null || !user.isUnlimited) {
                    view = (StoryCoverView) action.view;
                    if (view != null) {
                        ChapterItem item = action.accessState;
                        Intrinsics.checkNotNull(item);
                        view.setWaitFreePushStatus(item.pushAvailable);
                    }
                    view = (StoryCoverView) action.view;
                    if (view != null) {
                        Story story1 = action.story;
                        if (story1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("story");
                            throw null;
                        }
                        int remainingChapter = story1.giftTicketCount;
                        ChapterItem chapterItem = action.accessState;
                        Intrinsics.checkNotNull(chapterItem);
                        // The view receives the story's gift ticket count, the parsed availableAt
                        // time of the access state and its recovery period in minutes.
                        Date accessTime = DateFormatter.parseDate(chapterItem.availableAt, null, 2);
                        ChapterItem item2 = action.accessState;
                        Intrinsics.checkNotNull(item2);
                        view.showWaitFreeInfo(remainingChapter, accessTime, item2.recoveryPeriodMinutes);
                    }
                }

                // Only with the flag set is the tap logged and the toggle state shown; the logged
                // status is on or off from the access state's pushAvailable.
                if (isForceReload) {
                    story = action.story;
                    if (story == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("story");
                        throw null;
                    }
                    int storyId = story.id;
                    ChapterItem chapterItem = action.accessState;
                    Intrinsics.checkNotNull(chapterItem);
                    String paramValue = (chapterItem.pushAvailable ? "on" : "off");
                    Bundle bundle = new Bundle();
                    bundle.putInt("story_id", storyId);
                    bundle.putString("wait_free_push_status", paramValue);
                    FirebaseAnalytics mFirebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    if (mFirebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    mFirebaseAnalytics.logEvent("wait_free_push_button_tapped", bundle);
                    Logger2.tag("Firebase-Event")
                            .log("Event: " + "wait_free_push_button_tapped" + " </br> " +
                                            "+++++ Extra data: " +bundle);

                    ChapterItem item = action.accessState;
                    // With push available, a stored setting whose waitFree is off shows push as
                    // disabled, while a missing setting or waitFree on shows the toggle on;
                    // unavailable push or a null access state shows it off.
                    if (item != null && item.pushAvailable) {
                        PushSetting pushSetting = action.prefs.getPushSetting();
                        if (pushSetting != null && !pushSetting.waitFree) {
                            view = (StoryCoverView) action.view;
                            if (view != null) {
                                view.showPushSettingDisabled();
                            }
                        } else {
                            view = (StoryCoverView) action.view;
                            if (view != null) {
                                view.showWaitFreePushToggled(true);
                            }
                        }
                    } else {
                        view = (StoryCoverView) action.view;
                        if (view != null) {
                            view.showWaitFreePushToggled(false);
                        }
                    }
                }
                break;
            }
            case 4: {
                boolean isForceReload = (boolean) flag;
                ReadingPresenter presenter = (ReadingPresenter) target;
                ResultBuilder result = (ResultBuilder) p;
                Intrinsics.checkNotNullParameter(result, "$this$result");
                result.onSuccess = new ProgressAction(isForceReload, presenter);
                result.onErrorCode = new ContentAction(isForceReload, presenter);
                break;
            }
            case 5: {
                ItemHolder dialog = (ItemHolder) target;
                boolean isForceReload = (boolean) flag;
                GenreStories response = (GenreStories) p;
                Intrinsics.checkNotNullParameter(response, "it");
                // Page and loading change before the empty check, so even an empty response
                // advances the page; hasMore is true only for at least one story.
                dialog.page++;
                dialog.loading = false;
                List<Story> list = response.stories;
                TopicInfo page = response.topic;
                if (list != null && !list.isEmpty()) {
                    dialog.hasMore = !list.isEmpty();
                    if (dialog.view != null) {
                        UserProfile user = dialog.prefs.getUserProfile();
                        boolean isUnlimited = user!=null && user.isUnlimited;
                        dialog.view.showStories(list, isForceReload, page, isUnlimited);
                    }
                } else {
                    dialog.hasMore = false;
                }
                break;
            }
            default:
                // Kind 0 and every kind above 5 fall here: the profile, with the target as retry
                // state and the flag, goes to the BillingUtil singleton; a null profile throws
                // before that call.
                PurchaseRetryState callback = ((PurchaseRetryState) target);
                boolean isForceReload = (boolean) flag;
                UserProfile user = (UserProfile) p;
                BillingUtil billingUtil = BillingUtil.instance;
                Intrinsics.checkNotNullParameter(user, "it");
                billingUtil.setCurrentUser(user, callback, isForceReload);
                break;
        }
        return Unit.INSTANCE;
    }

}
