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

import runtime.Checks;
import runtime.Reflection;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import reflectimpl.CallableImpl;
import app.reflect.calls.ScopeHolder;
import reflectimpl.ScopeProvider;

import kreflect.ClassRef;
import kreflect.MemberProperty;
import kreflect.MutableProperty;

import jvmreflect.JvmMembers;

import campaigns.CampaignTrigger;
import campaigns.ContentCampaign;

import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.home.HomeActivity;
import vn.braronex.app.peep.screen.policy.PolicyContainerActivity;
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment;
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import vn.braronex.app.peep.screen.toppage.FIAMImageOnly;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;
import vn.braronex.app.peep.screen.toppage.FIAMView;
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment;
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment;
import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity;
import vn.braronex.app.peep.view.LayoutBottomNavigation;

import topcallbacks.FragmentCallback;
import app.callbacks2.PageFragmentCallback;
import app.callbacks2.ToppageCallback;
import app.callbacks2.ToppageFragmentCallback;
import app.callbacks2.ToppageOptionalCallback;
import app.callback2.HistoryActionLambda;
import app.callback2.HomePagerAdapter;
import app.callback2.HomeSubscriptionLambda;
import app.callback2.TopPageActionLambda;

import logs.Logging;

import logging.Logger2;

import text.StringExt;

import messaging.DisplayCallbacks;
import messaging.MessagingController;

import messages.CampaignHolder;
import messages.CampaignState;

import payments.Purchases;

import policy.PolicyPresenter;
import jalletor.JalleTorPresenter;
import app.chapter2.ChapterListPresenter2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Adapter that implements many single-method interfaces at once. Each method casts target to the
 * type it expects, so an instance only works for the interfaces that match its target; calling any
 * other method throws ClassCastException.
 */
public final class TaggedCallback implements //
        ToggleAction.Listener, //
        events.Events.Listener, //
        events.Events.Handler, //
        dispatch.Dispatcher.Listener, //
        components.Registry.Observer, //
        functions.Emitter, //
        functions.Sink, //
        CampaignTrigger.Listener, //
        OnApplyWindowInsetsListener, //
        FirebaseInAppMessagingDisplay, //
        ActivityResultCallback, //
        actions.Callback, //
        BottomNavigationView.OnNavigationItemReselectedListener, //
        PurchasesUpdatedListener {
    // Selects which body runs for the methods that several interfaces share.
    public final int kind;
    public final Object target;

    /**
     * kind picks the branch in apply and onActivityResult; the other methods ignore it.
     */
    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void resetProfileFlag(Object activity) {
        ((ProfileActivity) target).agePickerShown = false;
    }

    @Override
    public void onNavigationItemReselected(MenuItem menuItem) {
        ((LayoutBottomNavigation) target).onItemSelected(menuItem);
    }

    @Override
    public void displayMessage(CampaignHolder inAppMessage, DisplayCallbacks callback) {
        final HomeActivity activity = (HomeActivity) target;
        // When both back-pending flags are set, the display component is dropped and display is
        // suppressed, and the message is not shown.
        if (activity.isMangaBackPending && activity.isNovelBackPending) {
            MessagingController controller = MessagingController.getInstance();
            Logging.logDebug("Removing display event component");
            controller.displayComponent = null;
            MessagingController.getInstance().displaySuppressed = true;
            return;
        }
        // A callback that is not a ContentCampaign leaves eventName null, and nothing is bound.
        ContentCampaign campaign = callback instanceof ContentCampaign ? (ContentCampaign) callback : null;
        String eventName = null;
        if (campaign != null) {
            // Reads the campaign's "triggeringEvent" property through Kotlin reflection.
            ClassRef campaignClass = Reflection.getKotlinClass(ContentCampaign.class);
            ScopeProvider.Lazy members = ((ScopeHolder.Data) ((ScopeHolder) campaignClass).data.getValue()).members;
            Iterable memberList = (Collection) members.invoke();
            ArrayList properties = new ArrayList<>();
            for (Object member : memberList) {
                CallableImpl callable = (CallableImpl) member;
                // Only member properties without an extension receiver are considered.
                if (callable.descriptor().extensionReceiver() == null && callable instanceof MemberProperty) {
                    properties.add(member);
                }
            }
            MemberProperty triggeringEvent = null;
            Iterator iterator = properties.iterator();
            while (iterator.hasNext()) {
                MemberProperty property = (MemberProperty) iterator.next();
                // The first property named "triggeringEvent" wins. If none exists, eventName stays
                // null.
                if (Checks.areEqual(property.getName(), "triggeringEvent")) {
                    triggeringEvent = property;
                    break;
                }
            }
            Object value = null;
            if (triggeringEvent != null) {
                // Field, getter and setter are made accessible so that get below also works on
                // non-public members.
                if (triggeringEvent instanceof MutableProperty) {
                    Field field = JvmMembers.javaField(triggeringEvent);
                    if (field != null) {
                        field.setAccessible(true);
                    }
                    Method getter = JvmMembers.javaGetter(triggeringEvent);
                    if (getter != null) {
                        getter.setAccessible(true);
                    }
                    Method setter = JvmMembers.javaMethod(((MutableProperty) triggeringEvent).setter());
                    if (setter != null) {
                        setter.setAccessible(true);
                    }
                } else {
                    Field field = JvmMembers.javaField(triggeringEvent);
                    if (field != null) {
                        field.setAccessible(true);
                    }
                    Method getter = JvmMembers.javaGetter(triggeringEvent);
                    if (getter != null) {
                        getter.setAccessible(true);
                    }
                }
                value = triggeringEvent.get(campaign);
            }
            eventName = (String) value;
        }
        // Novel is checked first. A name containing both "novel" and "comic" goes to the novel
        // tab, unless the novel side is back-pending, in which case the comic check below can
        // still pick it.
        boolean isContentNovel = eventName != null && StringExt.contains(eventName, "novel", false, 2);
        if (isContentNovel && !activity.isNovelBackPending) {
            HomePagerAdapter homePagerAdapter = activity.pagerAdapter;
            // Without a pager adapter there are no fragments to bind into, so the message is
            // dropped.
            if (homePagerAdapter != null) {
                NovelTopPageFragment fragment = homePagerAdapter.getNovelFragment();
                // This cast holds because eventName is only non-null when callback was a
                // ContentCampaign.
                ContentCampaign contentCampaign = (ContentCampaign) callback;
                TopPageActionLambda actionLambda = new TopPageActionLambda(activity, callback, 0);
                listeners.ChapterClickListener chapterClickListener = new listeners.ChapterClickListener(activity, 8);
                MessageType messageType = inAppMessage.messageType;
                // A null message type maps to -1, which matches no case, so nothing is bound. The
                // switch map turns the enum ordinal into the case number.
                switch (messageType != null ? NovelTopPageFragment.EnumSwitchMaps.$SwitchMap$com$google$firebase$inappmessaging$model$MessageType[messageType.ordinal()] : -1) {
                    case 1: {
                        FIAMView view = fragment.getFiamCardView();
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        view.bind(inAppMessage, fragmentActivity, contentCampaign, new ToppageCallback(chapterClickListener, 1), new FragmentCallback(actionLambda, fragment, 0));
                        break;
                    }
                    case 2: {
                        Map<String, String> data = ((CampaignState) inAppMessage).data;
                        // The video view is used only when "movie_url" is present; otherwise the
                        // card view is bound without video.
                        String url = data != null ? data.get("movie_url") : null;
                        if (url != null) {
                            FIAMVideo video = fragment.getFiamVideo();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            video.bind(inAppMessage, fragmentActivity, contentCampaign, new PageFragmentCallback(chapterClickListener, 2), new lambdas.FragmentLambda(actionLambda, fragment, 5));
                        } else {
                            FIAMView view = fragment.getFiamCardView();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            view.bindWithoutVideo(inAppMessage, fragmentActivity, contentCampaign, new ToppageOptionalCallback(chapterClickListener, 1), new TopPageActionLambda(actionLambda, fragment, 4));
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
                ContentCampaign contentCampaign = (ContentCampaign) callback;
                HistoryActionLambda actionLambda = new HistoryActionLambda(activity, callback, 0);
                HomeSubscriptionLambda subscriptionListener = new HomeSubscriptionLambda(activity, 0);
                MessageType messageType = inAppMessage.messageType;
                switch (messageType != null ? MangaTopPageFragment.EnumSwitchMap.$SwitchMap$com$google$firebase$inappmessaging$model$MessageType[messageType.ordinal()] : -1) {
                    case 1: {
                        FIAMView view = fragment.getFiamCardView();
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        view.bind(inAppMessage, fragmentActivity, contentCampaign, new PageFragmentCallback(subscriptionListener, 0), new ToppageFragmentCallback(actionLambda, fragment, 0));
                        break;
                    }
                    case 2: {
                        Map<String, String> data = ((CampaignState) inAppMessage).data;
                        // As on the novel side, a missing "movie_url" falls back to the card view
                        // without video.
                        String url = data != null ? data.get("movie_url") : null;
                        if (url != null) {
                            FIAMVideo video = fragment.getFiamVideo();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            video.bind(inAppMessage, fragmentActivity, contentCampaign, new ToppageOptionalCallback(subscriptionListener, 0), new TopPageActionLambda(actionLambda, fragment, 3));
                        } else {
                            FIAMView view = fragment.getFiamCardView();
                            FragmentActivity fragmentActivity = fragment.requireActivity();
                            view.bindWithoutVideo(inAppMessage, fragmentActivity, contentCampaign, new ToppageCallback(subscriptionListener, 0), new HistoryActionLambda(actionLambda, fragment, 6));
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

    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Purchases purchases = (Purchases) target;
        int responseCode = billingResult.getResponseCode();
        // 0 is the Play Billing OK response code. Any other code goes to onError with that code.
        if (responseCode == 0) {
            purchases.consume(purchaseToken);
        } else {
            purchases.onError(responseCode);
        }
    }

    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        Purchases purchases = (Purchases) target;
        int responseCode = billingResult.getResponseCode();
        // The whole purchase list is consumed only on the OK code.
        if (responseCode == 0) {
            purchases.consume(list);
        } else {
            purchases.onError(responseCode);
        }
    }

    @Override
    public void invoke(Object listener) {
        ((com.google.android.exoplayer2.Player.Listener) listener).onCues((List) target);
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            // kind 14 is the policy screen, 15 the branch chapter list; any other kind is the
            // chapter list.
            case 14: {
                PolicyContainerActivity activity = (PolicyContainerActivity) target;
                boolean accepted = (Boolean) result;
                ((PolicyPresenter) activity.getPresenter()).setAccepted(accepted);
                return;
            }
            case 15: {
                BranchChapterListFragment fragment = (BranchChapterListFragment) target;
                Intent data = ((ActivityResult) result).getData();
                // Only an explicit true extra counts. Missing data, a missing extra or false does
                // nothing.
                if (Checks.areEqual(data != null ? Boolean.valueOf(data.getBooleanExtra("twitter_page_loaded", false)) : null,
                        Boolean.TRUE)) {
                    ((JalleTorPresenter) fragment.getPresenter()).onTwitterPageLoaded();
                }
                return;
            }
            default: {
                ChapterListFragment fragment = (ChapterListFragment) target;
                Intent data = ((ActivityResult) result).getData();
                if (Checks.areEqual(data != null ? Boolean.valueOf(data.getBooleanExtra("twitter_page_loaded", false)) : null,
                        Boolean.TRUE)) {
                    ((ChapterListPresenter2) fragment.getPresenter()).onTwitterPageLoaded();
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        MvpActivity thiz = (MvpActivity) target;
        if (thiz.shouldApplyInsets()) {
            // Only the top padding changes, to the status bar inset. The last value is kept in
            // lastTopInset, and the other paddings are kept as they are.
            int _topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            thiz.lastTopInset = _topInset;
            int _paddingLeft = v.getPaddingLeft();
            int _paddingRight = v.getPaddingRight();
            int _paddingBottom = v.getPaddingBottom();
            v.setPadding(_paddingLeft, _topInset, _paddingRight, _paddingBottom);
            Logger2.tree.log("updatePadding top = " + thiz.lastTopInset, new Object[0]);
        }
        Logger2.tree.log("updatePadding consume", new Object[0]);
        // Insets are consumed even when shouldApplyInsets is false, so child views never receive
        // the system window insets.
        return insets.consumeSystemWindowInsets();
    }
}
