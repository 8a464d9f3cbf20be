// Library-only branches and imports cut from TaggedCallback.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import com.applovin.exoplayer2.a.c0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.messaging.FirebaseMessaging;

import runtime.Checks;
import runtime.Reflection;

import vn.braronex.app.peep.screen.home.HomeActivity;

import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment;

import vn.braronex.app.peep.screen.userprofile.updateprofile.ProfileActivity;
import vn.braronex.app.peep.view.LayoutBottomNavigation;

import logs.Logging;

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


import policy.PolicyPresenter;
import jalletor.JalleTorPresenter;

        /**
         * Each interface listed here adds one callback method; the methods shown cast the shared
         * target field to the type their case needs, and onActivityResult also switches on kind.
         */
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

                value = triggeringEvent.get(campaign);

            /**
             * The value found for the campaign is cast straight to String, so an entry of any
             * other type throws ClassCastException.
             */
            eventName = (String) value;

    /**
     * The target held here is the cue list; it is passed to the given listener, which must have
     * the cast type or a ClassCastException follows.
     */
    @Override
    public void invoke(Object listener) {
        ((com.google.android.exoplayer2.x_2.d_2) listener).onCues((List) target);
    }

    /**
     * The result type depends on kind: a Boolean for kind 14, an ActivityResult for every other
     * kind.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            // The policy screen passes the accepted flag to its presenter as it is, true or false.
            case 14: {
                PolicyContainerActivity activity = (PolicyContainerActivity) target;
                boolean accepted = (Boolean) result;
                ((PolicyPresenter) activity.getPresenter()).setAccepted(accepted);
                return;
            }
            case 15: {
                BranchChapterListFragment fragment = (BranchChapterListFragment) target;
                Intent data = ((ActivityResult) result).getData();
                // The check is true only when data is present and its extra is true: null data
                // gives null and a missing extra gives false, and both leave the presenter
                // untouched.
                if (Checks.areEqual(data != null ? Boolean.valueOf(data.getBooleanExtra("twitter_page_loaded", false)) : null,
                        Boolean.TRUE)) {
                    ((JalleTorPresenter) fragment.getPresenter()).onTwitterPageLoaded();
                }
                return;
            }
            // Any kind other than 14 and 15 takes the target as a ChapterListFragment, so a wrong
            // target type throws here.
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



    /**
     * A refresh with zero delay starts only when the first check passes, a pending operation
     * exists and no sync is already scheduled.
     */
    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging instance = (FirebaseMessaging) target;
        Token token = (Token) result;
        if (instance.g.b() && token.pendingOps.next() != null) {
            boolean syncScheduled;
            // The flag is read under the token's monitor, but the refresh below runs after the
            // lock is released.
            synchronized (token) {
                syncScheduled = token.syncScheduled;
            }
            if (!syncScheduled) {
                token.refresh(0L);
            }
        }
    }

    /**
     * ON_FOREGROUND matches at once when the context is spent; otherwise the first trigger whose
     * kind text or event name equals the event logs a line and returns true.
     */
    @Override
    public boolean test(Object arg) {
        String event = (String) target;
        TriggerContext context = (TriggerContext) arg;
        if (event.equals("ON_FOREGROUND") && context.isSpent()) {
            return true;
        }
        for (Trigger trigger : context.getTriggers()) {
            if (trigger.getKind().toString().equals(event) || trigger.getEvent().getName().equals(event)) {
                Logging.logInfo(String.format("The event %s is contained in the list of triggers", event));
                return true;
            }
        }
        return false;
    }

    /**
     * The result is true whenever the task succeeded, even if the report file could not be
     * deleted, and false only when the task failed.
     */
    @Override
    public Object then(Task task) {
        boolean success;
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

