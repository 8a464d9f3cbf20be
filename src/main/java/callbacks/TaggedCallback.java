/*
 * One object acts as a window-insets listener, a Firebase In-App Messaging display and a billing
 * purchases listener, and each callback casts the single target to the type it needs: HomeActivity
 * for messages, Purchases for billing and MvpActivity for insets. An incoming in-app message is
 * routed by its campaign's triggering event name. A name containing "novel" goes to the novel top
 * page fragment and one containing "comic" goes to the manga fragment, where the message is bound
 * to a card, video or image-only view according to its type. Billing results are forwarded to
 * Purchases, which consumes on response code 0 and reports an error otherwise. The insets callback
 * pads the view's top by the status-bar inset and then consumes the system window insets.
 */
package callbacks;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.model.MessageType;


import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.model.InAppMessage;

import kotlin.jvm.internal.Intrinsics;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.policy.PolicyContainerActivity;
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity;
import vn.braronex.app.peep.screen.home.HomeActivity;

import vn.braronex.app.peep.screen.toppage.FIAMImageOnly;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.screen.toppage.FIAMView;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;

import topcallbacks.FragmentCallback;
import app.callbacks2.PageFragmentCallback;
import app.callbacks2.ToppageCallback;
import app.callbacks2.ToppageFragmentCallback;
import app.callbacks2.ToppageOptionalCallback;
import app.callback2.HistoryActionLambda;
import app.callback2.HomePagerAdapter;
import app.callback2.HomeSubscriptionLambda;
import app.callback2.TopPageActionLambda;


import logging.Logger2;

import text.StringExt;

import payments.Purchases;

import app.chapter2.ChapterListPresenter2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * An instance works only for the callbacks whose cast matches its target; invoking any other
 * callback on it throws ClassCastException.
 */
public final class TaggedCallback implements //
        OnApplyWindowInsetsListener, //
        FirebaseInAppMessagingDisplay, //
        PurchasesUpdatedListener {
    // Selects which body runs for the methods that several interfaces share.
    public final int kind;
    /**
     * Cast again on every callback, so its runtime type must match whichever interface this
     * instance is registered as.
     */
    public final Object target;

    // Case numbers of the message types that are shown: 1 card, 2 modal (with a video when it
    // carries a "movie_url"), 3 image only. The other types map to 0 and are not shown.
    private static final int[] SWITCH_MAP = new int[MessageType.values().length];

    static {
        SWITCH_MAP[MessageType.CARD.ordinal()] = 1;
        SWITCH_MAP[MessageType.MODAL.ordinal()] = 2;
        SWITCH_MAP[MessageType.IMAGE_ONLY.ordinal()] = 3;
    }

    /**
     * Both values are stored as given; nothing checks that kind or target fit the callbacks this
     * instance will receive.
     */
    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callback) {
        final HomeActivity activity = (HomeActivity) target;
        // With both back-pending flags set, the listener is removed and messages are suppressed,
        // so later messages stop arriving here until something registers and unsuppresses again;
        // this message is dropped unbound.
        if (activity.isMangaBackPending && activity.isNovelBackPending) {
            FirebaseInAppMessaging.getInstance().clearDisplayListener();
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
            return;
        }
        // A callback that is not a DisplayCallbacksImpl leaves eventName null, and nothing is bound.
        DisplayCallbacksImpl campaign = callback instanceof DisplayCallbacksImpl ? (DisplayCallbacksImpl) callback : null;
        String eventName = null;
        if (campaign != null) {
            // Reads the campaign's "triggeringEvent" field through reflection; the first field of
            // that name wins. If none exists, eventName stays null.
            for (Field field : DisplayCallbacksImpl.class.getDeclaredFields()) {
                if (Intrinsics.areEqual(field.getName(), "triggeringEvent")) {
                    field.setAccessible(true);
                    try {
                        eventName = (String) field.get(campaign);
                    } catch (IllegalAccessException e) {
                        eventName = null;
                    }
                    break;
                }
            }
        }
        // For example, an event name "open_novel_top" takes the novel branch, while
        // "open_comic_top" fails this test and is checked for "comic" below.
        boolean isContentNovel = eventName != null && StringExt.contains(eventName, "novel", false, 2);
        // If the novel page is back-pending, a novel event still falls to the comic test, so a
        // name containing both words can then be shown on the manga page.
        if (isContentNovel && !activity.isNovelBackPending) {
            HomePagerAdapter homePagerAdapter = activity.pagerAdapter;
            // A null adapter drops the message without binding any view.
            if (homePagerAdapter != null) {
                NovelTopPageFragment fragment = homePagerAdapter.getNovelFragment();
                // This cast cannot fail here, because eventName is non-null only when callback was
                // a DisplayCallbacksImpl.
                DisplayCallbacksImpl contentCampaign = (DisplayCallbacksImpl) callback;
                TopPageActionLambda actionLambda = new TopPageActionLambda(activity, callback, 0);
                listeners.ChapterClickListener chapterClickListener = new listeners.ChapterClickListener(activity, 8);
                MessageType messageType = inAppMessage.getMessageType();
                // A null message type gives -1 and an unmapped type gives 0; neither has a case,
                // so such messages are left unbound.
                switch (messageType != null ? SWITCH_MAP[messageType.ordinal()] : -1) {
                    case 1: {
                        FIAMView view = fragment.getFiamCardView();
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        view.bind(inAppMessage, fragmentActivity, contentCampaign, new ToppageCallback(chapterClickListener, 1), new FragmentCallback(actionLambda, fragment, 0));
                        break;
                    }
                    case 2: {
                        Map<String, String> data = inAppMessage.getData();
                        // Only a non-null "movie_url" value selects the video view; a missing data
                        // map or key falls back to the card view.
                        String url = data != null ? data.get("movie_url") : null;
                        if (url != null) {
                            FIAMVideo video = fragment.getFiamVideo();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            video.bind(inAppMessage, fragmentActivity, contentCampaign, new PageFragmentCallback(chapterClickListener, 2), new lambdas.FragmentLambda(actionLambda, fragment, 5));
                        } else {
                            FIAMView view = fragment.getFiamCardView();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            view.bind(inAppMessage, fragmentActivity, contentCampaign, new ToppageOptionalCallback(chapterClickListener, 1), new TopPageActionLambda(actionLambda, fragment, 4));
                        }
                        break;
                    }
                    case 3: {
                        FIAMImageOnly imageOnly = fragment.getFiamImageOnly();
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        imageOnly.bind(inAppMessage, fragmentActivity, contentCampaign, new ToppageCallback(chapterClickListener, 2), new FragmentCallback(actionLambda, fragment, 1));
                        break;
                    }
                }
            }
        } else if (eventName != null && StringExt.contains(eventName, "comic", false, 2) && !activity.isMangaBackPending) {
            HomePagerAdapter homePagerAdapter = activity.pagerAdapter;
            if (homePagerAdapter != null) {
                MangaTopPageFragment fragment = homePagerAdapter.getMangaFragment();
                // Safe for the same reason as the novel branch, since eventName being non-null
                // implies a DisplayCallbacksImpl.
                DisplayCallbacksImpl contentCampaign = (DisplayCallbacksImpl) callback;
                HistoryActionLambda actionLambda = new HistoryActionLambda(activity, callback, 0);
                HomeSubscriptionLambda subscriptionListener = new HomeSubscriptionLambda(activity, 0);
                MessageType messageType = inAppMessage.getMessageType();
                switch (messageType != null ? SWITCH_MAP[messageType.ordinal()] : -1) {
                    case 1: {
                        FIAMView view = fragment.getFiamCardView();
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        view.bind(inAppMessage, fragmentActivity, contentCampaign, new PageFragmentCallback(subscriptionListener, 0), new ToppageFragmentCallback(actionLambda, fragment, 0));
                        break;
                    }
                    case 2: {
                        Map<String, String> data = inAppMessage.getData();
                        String url = data != null ? data.get("movie_url") : null;
                        if (url != null) {
                            FIAMVideo video = fragment.getFiamVideo();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            video.bind(inAppMessage, fragmentActivity, contentCampaign, new ToppageOptionalCallback(subscriptionListener, 0), new TopPageActionLambda(actionLambda, fragment, 3));
                        } else {
                            FIAMView view = fragment.getFiamCardView();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            view.bind(inAppMessage, fragmentActivity, contentCampaign, new ToppageCallback(subscriptionListener, 0), new HistoryActionLambda(actionLambda, fragment, 6));
                        }
                        break;
                    }
                    case 3: {
                        FIAMImageOnly imageOnly = fragment.getFiamImageOnly();
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        imageOnly.bind(inAppMessage, fragmentActivity, contentCampaign, new PageFragmentCallback(subscriptionListener, 1), new ToppageFragmentCallback(actionLambda, fragment, 1));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Response code 0 is the billing library's OK code: the token goes to consume, and any other
     * code is passed unchanged to onError.
     */
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Purchases purchases = (Purchases) target;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            purchases.consume(purchaseToken);
        } else {
            purchases.onError(responseCode);
        }
    }

    /**
     * On OK the untyped purchase list is handed to consume as is; on any other code the list is
     * ignored and only the code reaches onError.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        Purchases purchases = (Purchases) target;
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            purchases.consume(list);
        } else {
            purchases.onError(responseCode);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        MvpActivity thiz = (MvpActivity) target;
        // When this returns false the padding is left untouched, but the insets are still consumed
        // below.
        if (thiz.shouldApplyInsets()) {
            // Only the status-bar top inset is used; for example, a 24 px status bar turns padding
            // (16, 0, 16, 8) into (16, 24, 16, 8).
            int _topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // Stored on the activity before padding, so the log line below prints the value that
            // was just applied.
            thiz.lastTopInset = _topInset;
            int _paddingLeft = v.getPaddingLeft();
            int _paddingRight = v.getPaddingRight();
            int _paddingBottom = v.getPaddingBottom();
            // Left, right and bottom are read back from the view so that only the top padding
            // changes.
            v.setPadding(_paddingLeft, _topInset, _paddingRight, _paddingBottom);
            Logger2.tree.log("updatePadding top = " + thiz.lastTopInset, new Object[0]);
        }
        Logger2.tree.log("updatePadding consume", new Object[0]);
        // The returned insets have their system window part marked consumed, so the status-bar
        // inset is not passed on as unconsumed to views dispatched later.
        return insets.consumeSystemWindowInsets();
    }
}
