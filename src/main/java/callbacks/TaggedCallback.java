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

import com.applovin.exoplayer2.a.c0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.messaging.FirebaseMessaging;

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

import campaigns.CampaignCache;
import campaigns.CampaignFetchStrategy;
import campaigns.CampaignManager;
import campaigns.CampaignStep;
import campaigns.CampaignTrigger;
import campaigns.ContentCampaign;
import campaigns.HomeData;
import campaigns.SectionItem;

import reports.LoadingController;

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

import logger.Logger2;

import text.StringExt;

import reactive.Flow;
import reactive.FlowableOp;
import reactive.Scheduler;
import reactive.Source;

import operators.CallableSource;
import operators.Concat;
import operators.Defer;
import operators.Fallback;
import operators.Merge;
import operators.ObserveOn;
import operators.Ops;
import operators.Transform;
import operators.Zip;

import fusion.FusedSource;

import messaging.DisplayCallbacks;
import messaging.Mapper;
import messaging.MessagingController;
import messaging.Trigger;

import messages.CampaignHolder;
import messages.CampaignState;

import installations.InstallationToken;

import triggers.TriggerContext;

import topics.Token;

import payments.Purchases;

import policy.PolicyPresenter;
import jalletor.JalleTorPresenter;
import app.chapter2.ChapterListPresenter2;

import com.android.billingclient.api.j_2;

/**
 * Adapter that implements many single-method interfaces at once. Each method casts target to the
 * type it expects, so an instance only works for the interfaces that match its target; calling any
 * other method throws ClassCastException.
 */
public final class TaggedCallback implements //
        ToggleAction.Listener, //
        events.Events.Listener, //
        events.Events.Handler, //
        com.google.android.exoplayer2.source.rtsp.b_2.a_2, //
        dispatch.Dispatcher.Listener, //
        components.Registry.Observer, //
        Continuation, //
        functions.Emitter, //
        functions.Sink, //
        CampaignTrigger.Listener, //
        OnSuccessListener,//
        OnApplyWindowInsetsListener, //
        FirebaseInAppMessagingDisplay, //
        ActivityResultCallback, //
        actions.Callback, //
        BottomNavigationView.a_2, //
        j_2 {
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
    public Object apply(Object arg) {
        // kind 1 expects a ToggleAction target and a Cursor argument; any other kind expects a
        // CampaignManager target and a trigger name String.
        switch (kind) {
            case 1: {
                ToggleAction thiz = (ToggleAction) target;
                Cursor cursor = (Cursor) arg;
                // Each row gives the action in column 0 and the state in column 1. Every row gets
                // the same status code, and an empty cursor changes nothing.
                while (cursor.moveToNext()) {
                    int action = cursor.getInt(0);
                    String state = cursor.getString(1);
                    thiz.setState(action, metrics.Status.Code.MAX_RETRIES_REACHED, state);
                }
                return null;
            }
            default: {
                CampaignManager manager = (CampaignManager) target;
                String trigger = (String) arg;
                CampaignCache cache = manager.campaignCache;
                suppliers.Supplier cachedSupplier = new suppliers.Supplier(cache, 1);
                CallableSource cachedRead = new CallableSource<>(cachedSupplier);
                FlowableOp storageRead = cache.storageClient.read(protos.Schedulers.parser()).doOnSuccess(new Mapper(cache, 1));
                // Both the in-memory cache read and the storage read feed the cached-campaign
                // path; the storage read also passes its result to Mapper on success.
                Merge cacheOrStorage = new Merge<>(cachedRead, storageRead);
                androidx.core.view.inputmethod.a_2 validFilter = new androidx.core.view.inputmethod.a_2(cache, 8);
                // Errors on the cache path are first handed to CampaignStep and
                // SectionItem.FILTER, then to onErrorResumeNext.
                FlowableOp cachedCampaigns = new Transform<>(cacheOrStorage, validFilter).doOnError(new CampaignStep(cache, 0)).doOnSuccess(handlers.Retry.DEFAULT).doOnError(SectionItem.FILTER).onErrorResumeNext(Ops.IDENTITY);
                CampaignStep cacheSourceSelector = new CampaignStep(manager, 2);
                com.applovin.exoplayer2.i.n_2 saveCampaignsAndReturn = new com.applovin.exoplayer2.i.n_2(manager, 10);
                com.applovin.exoplayer2.a.v_2 errorHandler = new com.applovin.exoplayer2.a.v_2(manager, trigger, 9);
                androidx.constraintlayout.core.state.e_2 returnEmptyTriggerContext = androidx.constraintlayout.core.state.e_2.C;
                HomeData ret = new HomeData(manager, trigger, saveCampaignsAndReturn, errorHandler, returnEmptyTriggerContext);
                // A failed or empty impression load falls back to the default instance, so the
                // steps that follow always receive a value.
                FlowableOp allCampaigns = manager.impressionStore.load().doOnError(SectionItem.MAP).defaultIfEmpty(protos.Schedulers2.defaultInstance()).onErrorResumeNext(FlowableOp.just(protos.Schedulers2.defaultInstance()));
                Task<String> installationId = manager.installationsClient.getId();
                androidx.core.view.inputmethod.a_2 t4 = new androidx.core.view.inputmethod.a_2(installationId, 9);
                Defer dynamicallyFetchInstallationId = new Defer<>(t4);
                // false asks the installations client for its current token without forcing a
                // refresh.
                Task<InstallationToken> installationToken = manager.installationsClient.getToken(false);
                androidx.core.view.inputmethod.a_2 t3 = new androidx.core.view.inputmethod.a_2(installationToken, 9);
                Defer dynamicallyFetchInstallationToken = new Defer<>(t3);
                adapters.Functions.Function0 combiningFunction = new adapters.Functions.Function0<>(androidx.constraintlayout.core.state.d_2.z);
                // The id and token are fetched through Defer and paired by Zip, so both must be
                // ready before the combining function runs.
                Source[] ziples = {dynamicallyFetchInstallationId, dynamicallyFetchInstallationToken};
                Zip zip = new Zip<>(ziples, combiningFunction);
                Scheduler scheduler = manager.schedulers.scheduler;
                // Fails here with a clear message instead of later inside ObserveOn.
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The zipped id and token are delivered on the manager's scheduler.
                ObserveOn oo = new ObserveOn<>(zip, scheduler);
                c0_2 t1 = new c0_2(manager, oo, 4);
                CampaignFetchStrategy strategy = manager.fetchStrategy;
                Flow result;
                // On a fresh install, the service fetch is forced only for the "ON_FOREGROUND"
                // trigger. Otherwise it is forced only on a test device. The forced path never
                // reads the cache.
                if (strategy.isFreshInstall ? trigger.equals("ON_FOREGROUND") : strategy.isTestDevice) {
                    Logging.logDebug(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                            Boolean.valueOf(manager.fetchStrategy.isTestDevice), Boolean.valueOf(manager.fetchStrategy.isFreshInstall)));
                    Concat fetched = new Concat<>(allCampaigns, t1);
                    Concat messages = new Concat<>(fetched, ret);
                    // Uses the FusedSource's own flow when it has one; any other source is wrapped
                    // in Fallback.
                    result = (Object) messages instanceof FusedSource ? ((FusedSource) (Object) messages).toFlow() : new Fallback<>(messages);
                } else {
                    Logging.logInfo("Attempting to fetch campaigns using cache");
                    // cacheSourceSelector runs only on a successful service fetch, not on cache
                    // hits.
                    FlowableOp serviceFetch = new Concat<>(allCampaigns, t1).doOnSuccess(cacheSourceSelector);
                    Merge cachedOrFetched = new Merge<>(cachedCampaigns, serviceFetch);
                    Concat messages = new Concat<>(cachedOrFetched, ret);
                    result = (Object) messages instanceof FusedSource ? ((FusedSource) (Object) messages).toFlow() : new Fallback<>(messages);
                }
                return result;
            }
        }
    }

    @Override
    public void b(MenuItem menuItem) {
        ((LayoutBottomNavigation) target).onItemSelected(menuItem);
    }

    public void dispatchPayload(byte[] event) {
        ((routing.Router) ((payloads.Sink) target)).route(payloads.Payload.parse(event), androidx.constraintlayout.core.state.g_2.p);
    }

    @Override
    public void onEventsChanged(Object listener, events.EventFlags flags) {
        ((com.google.android.exoplayer2.x_2.d_2) listener).onEvents(((com.google.android.exoplayer2.k_2) target).f, new com.google.android.exoplayer2.x_2.c_2(flags));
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
                chapters.ChapterClickListener chapterClickListener = new chapters.ChapterClickListener(activity, 8);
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


    @Override
    public void onDeferredReady(components.Deferred deferred) {
        crash.Holder crashlyticsHolder = (crash.Holder) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        crashlyticsHolder.component.set((crash.Report) deferred.get());
    }

    public void onConsumeResponse(com.android.billingclient.api.e_2 billingResult, String purchaseToken) {
        Purchases purchases = (Purchases) target;
        int responseCode = billingResult.a;
        // 0 is the Play Billing OK response code. Any other code goes to onError with that code.
        if (responseCode == 0) {
            purchases.consume(purchaseToken);
        } else {
            purchases.onError(responseCode);
        }
    }

    public void onPurchasesUpdated(com.android.billingclient.api.e_2 billingResult, List list) {
        Purchases purchases = (Purchases) target;
        int responseCode = billingResult.a;
        // The whole purchase list is consumed only on the OK code.
        if (responseCode == 0) {
            purchases.consume(list);
        } else {
            purchases.onError(responseCode);
        }
    }

    @Override
    public void invoke(Object listener) {
        ((com.google.android.exoplayer2.x_2.d_2) listener).onCues((List) target);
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
            Logger2.tree.log(android.support.v4.media.a_2.g("updatePadding top = ", thiz.lastTopInset), new Object[0]);
        }
        Logger2.tree.log("updatePadding consume", new Object[0]);
        // Insets are consumed even when shouldApplyInsets is false, so child views never receive
        // the system window insets.
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging instance = (FirebaseMessaging) target;
        Token token = (Token) result;
        // A refresh starts only when the check on g passes, the token has a pending operation and
        // no sync is already scheduled.
        if (instance.g.b() && token.pendingOps.next() != null) {
            boolean syncScheduled;
            // syncScheduled is read under the token's lock.
            synchronized (token) {
                syncScheduled = token.syncScheduled;
            }
            if (!syncScheduled) {
                token.refresh(0L);
            }
        }
    }

    @Override
    public boolean test(Object arg) {
        String event = (String) target;
        TriggerContext context = (TriggerContext) arg;
        // With "ON_FOREGROUND", a spent context matches without looking at its triggers.
        if (event.equals("ON_FOREGROUND") && context.isSpent()) {
            return true;
        }
        for (Trigger trigger : context.getTriggers()) {
            // A trigger matches on either its kind name or its event name; the first match returns
            // true.
            if (trigger.getKind().toString().equals(event) || trigger.getEvent().getName().equals(event)) {
                Logging.logInfo(String.format("The event %s is contained in the list of triggers", event));
                return true;
            }
        }
        return false;
    }

    @Override
    public Object then(Task task) {
        boolean success;
        // Returns true whenever the task succeeded, even if deleting the report file fails. It
        // returns false only when the task failed.
        if (task.isSuccessful()) {
            LoadingController loadedReport = (LoadingController) task.getResult();
            loadedReport.getId();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File reportFile = loadedReport.getFile();
            if (reportFile.delete()) {
                reportFile.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                reportFile.getPath();
            }
            success = true;
        } else {
            task.getException();
            success = false;
        }
        return success;
    }
}
