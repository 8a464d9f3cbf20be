/*
 * ShareLinkAction is a one-argument callback that reads its argument according to kind and uses
 * the three values captured at construction. Kind 0 runs after a purchase and receives a user
 * profile. It refreshes the profile through the account API and posts an event. If a backup key
 * exists, it rebuilds the stored URI with a hashed token and an optional location and asks the
 * purchase view to open it. Kinds 1 to 4 attach handlers to a ResultBuilder for different
 * presenters, and the default branch handles a tap on an image-only in-app message.
 */
package app.story.reader;

import android.net.Uri;
import android.view.View;

import app.author.ErrorCallback;
import app.jalletor.callbacks.ErrorMessageReporter;
import app.chapter2.CoverErrorHandler2;
import app.cover.CoverSuccessAction;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.prefs.CoverChapterAction;
import app.remote.api.AccountApi;
import app.result.ResultBuilder;
import kotlin.TuplesKt;
import app.imageload.ViewUtils;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;

import reader.ErrorHandlerOne;
import reader.ReadingPresenter;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter;
import vn.braronex.app.peep.screen.toppage.FIAMImageOnly;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class ShareLinkAction implements Function1 {
    /**
     * Chooses the branch in invoke2: 0 to 4 have their own cases, and every other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * The object each branch acts on, such as a presenter or the image-only message, cast to the
     * type its kind expects.
     */
    public final Object target;
    /**
     * Second captured value, which is a Uri, a UserProfile, a Story or a callback depending on
     * kind.
     */
    public final Object extra;
    /**
     * Third captured value, which is a location holder, a DetailedChapter or the message view
     * depending on kind.
     */
    public final Object detail;

    /**
     * The arguments map to target, extra, detail and kind in that order, and the casts in invoke2
     * fail with ClassCastException if the values do not match the kind.
     */
    public ShareLinkAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
        this.detail = obj3;
    }

    /**
     * Every branch returns Unit.INSTANCE. Kinds 1 to 4 only attach onSuccess and onError handlers to the
     * ResultBuilder. Any other kind, including negative values, runs the default branch.
     */
    private final Object invoke2(Object input) throws Exception {
        int i = this.kind;
        Object obj = this.detail;
        final Object obj2 = this.target;
        switch(i) {
            case 0:
                PurchasePresenter purchasePresenter = (PurchasePresenter) obj2;
                final Uri uri = (Uri) this.extra;
                // The holder is read only when the branch runs, so the location used is whatever
                // it holds at invocation time, not at construction.
                Ref.ObjectRef locationRef = (Ref.ObjectRef) obj;
                UserProfile userProfile = (UserProfile) input;
                Intrinsics.checkNotNullParameter(userProfile, "it");
                // With the mask 14, the Kotlin default-argument helper uses default values for the
                // three parameters after the profile, so the false, false and null passed here are
                // not used.
                AccountApi.AccountApiDefaults.fetchUserProfile$default(purchasePresenter.accountApi, userProfile, false, false, null, 14, null);
                Boolean flag = Boolean.FALSE;
                // Creates and stores the holder on first use, so later posts go through the same
                // bus instance.
                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                // The event has type 0 and carries the pair (profile, false).
                EventMessage eventMessage = new EventMessage(0, TuplesKt.to(userProfile, flag));
                eventBusHolder.bus.post(eventMessage);
                String backupKey = purchasePresenter.accountApi.getBackupKey();
                // Without a backup key no URL is built or opened, and the branch still returns
                // Unit.
                if (backupKey != null) {
                    // The SHA-256 hex digest of the backup key replaces the "token" query parameter
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(backupKey.getBytes(StandardCharsets.UTF_8));
                    StringBuilder hexBuilder = new StringBuilder();
                    // Java formats a negative byte as its unsigned value, so -1 becomes "ff", and
                    // the 32-byte digest yields a 64-character string.
                    for (byte value : digest) {
                        hexBuilder.append(String.format(Locale.getDefault(), "%02x", Byte.valueOf(value)));
                    }
                    String byteArrayToHexStringUsingFormatter = hexBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(byteArrayToHexStringUsingFormatter, "toString(...)");
                    final Uri parse = uri;
                    // Throws if the captured Uri is null before any query rebuilding starts.
                    Intrinsics.checkNotNull(parse);
                    final String str = (String) locationRef.element;
                    // Each distinct parameter name is re-added in its original order after the
                    // query is cleared, and getQueryParameter returns only the first value of a
                    // repeated name. For example, ?token=abc&id=7 becomes ?token=<64 hex
                    // chars>&id=7, and a URI without a token gets none added.
                    Set<String> queryParameterNames = parse.getQueryParameterNames();
                    Uri.Builder clearQuery = parse.buildUpon().clearQuery();
                    Iterator<String> it = queryParameterNames.iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        clearQuery.appendQueryParameter(next, Intrinsics.areEqual(next, "token") ? byteArrayToHexStringUsingFormatter : parse.getQueryParameter(next));
                    }
                    // An empty location adds nothing. A non-empty one is appended after the
                    // rebuilt parameters, for example ...&id=7&location=ch3.
                    if (str.length() > 0) {
                        clearQuery.appendQueryParameter("location", str);
                    }
                    String uri2 = clearQuery.build().toString();
                    Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    // The view is null when no view is attached, and in that case the rebuilt URL
                    // is dropped.
                    PurchaseView purchaseView = (PurchaseView) purchasePresenter.view;
                    if (purchaseView != null) {
                        purchaseView.openUrl(uri2);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                final vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter storyCoverPresenter = (vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter) obj2;
                final UserProfile userProfile2 = (UserProfile) this.extra;
                final DetailedChapter detailedChapter = (DetailedChapter) this.detail;
                // In cases 1 to 4 the input is the ResultBuilder receiver, and
                // checkNotNullParameter throws if it is null.
                ResultBuilder resultBuilder = (ResultBuilder) input;
                Intrinsics.checkNotNullParameter(resultBuilder, "$this$result");
                // Both handlers capture the same presenter, so success and error outcomes are
                // reported to one screen.
                resultBuilder.onSuccess = new CoverChapterAction(storyCoverPresenter, userProfile2, detailedChapter, 3);
                resultBuilder.onError = new ErrorCallback(storyCoverPresenter, 8);
                return Unit.INSTANCE;
            case 2:
                vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter storyCoverPresenter2 = (vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter) obj2;
                final UserProfile userProfile3 = (UserProfile) this.extra;
                final DetailedChapter detailedChapter2 = (DetailedChapter) this.detail;
                ResultBuilder resultBuilder2 = (ResultBuilder) input;
                Intrinsics.checkNotNullParameter(resultBuilder2, "$this$result");
                resultBuilder2.onSuccess = new StoryNavigationAction(storyCoverPresenter2, userProfile3, detailedChapter2, 2);
                resultBuilder2.onError = new ErrorMessageReporter(storyCoverPresenter2, 2);
                return Unit.INSTANCE;
            case 3:
                final StoryCoverPresenter coverStoryPresenter = (StoryCoverPresenter) obj2;
                final UserProfile userProfile4 = (UserProfile) this.extra;
                final DetailedChapter detailedChapter3 = (DetailedChapter) this.detail;
                ResultBuilder resultBuilder3 = (ResultBuilder) input;
                Intrinsics.checkNotNullParameter(resultBuilder3, "$this$result");
                resultBuilder3.onSuccess = new CoverSuccessAction(coverStoryPresenter, userProfile4, detailedChapter3, 2);
                resultBuilder3.onError = new CoverErrorHandler2(coverStoryPresenter, 1);
                return Unit.INSTANCE;
            case 4:
                ReadingPresenter readingPresenter = (ReadingPresenter) obj2;
                final Story story = (Story) this.extra;
                DetailedChapter detailedChapter4 = (DetailedChapter) this.detail;
                ResultBuilder resultBuilder4 = (ResultBuilder) input;
                Intrinsics.checkNotNullParameter(resultBuilder4, "$this$result");
                // The success handler is StoryNavigationAction kind 5, which stores the loaded
                // chapter and then loads the captured one or shows the finish screen.
                resultBuilder4.onSuccess = new StoryNavigationAction(readingPresenter, story, detailedChapter4, 5);
                resultBuilder4.onError = new ErrorHandlerOne(readingPresenter, 1);
                return Unit.INSTANCE;
            default:
                final ImageOnlyMessage campaignChecker = (ImageOnlyMessage) obj2;
                final Function1 function1 = (Function1) this.extra;
                final FIAMImageOnly fIAMImageOnly = (FIAMImageOnly) obj;
                View view = (View) input;
                // Only a message with an action reacts: the action goes to the callback and the
                // message view is hidden. Without an action the tap does nothing and the view
                // stays visible.
                Action campaignBanner = campaignChecker.getAction();
                if (campaignBanner != null) {
                    function1.invoke(campaignBanner);
                    ViewUtils.hide(fIAMImageOnly);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Throwable, including the checked exception MessageDigest.getInstance can throw, is
        // rethrown unchanged rather than wrapped.
        try {
            return invoke2(obj);
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw keyword only lets this method compile without a
            // return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) th;
    }
}
