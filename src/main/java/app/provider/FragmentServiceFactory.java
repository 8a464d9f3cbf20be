/*
 * Eight shared Function0 instances, one per value 0 to 7, whose invoke supplies fragment-side
 * services on demand: the shared ServiceHolder default, a new CachePrefs, StoryApiClient,
 * CallbackListener or Handler, or Unit.INSTANCE. invoke switches on value, and any value outside 0
 * to 6 takes the default branch that BULK_DISCOUNT uses.
 */
package app.provider;

import android.os.Handler;

import app.callbacks2.CallbackListener;
import app.AppContainer;
import app.prefs.CachePrefs;
import app.prefs.StoryApiClient;

import vn.braronex.app.peep.screen.quest.tab.QuestChildFragment;
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment;
import vn.braronex.app.peep.view.LayoutBulkDiscount;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentServiceFactory implements Function0 {
    public static final FragmentServiceFactory SERVICE_HOLDER = new FragmentServiceFactory(0);
    public static final FragmentServiceFactory CACHE_PREFS = new FragmentServiceFactory(1);
    public static final FragmentServiceFactory STORY_API_CLIENT = new FragmentServiceFactory(2);
    public static final FragmentServiceFactory QUEST_CALLBACKS = new FragmentServiceFactory(3);
    public static final FragmentServiceFactory CALLBACKS = new FragmentServiceFactory(4);
    public static final FragmentServiceFactory BRANCH_CHAPTER_LIST = new FragmentServiceFactory(5);
    public static final FragmentServiceFactory HANDLER = new FragmentServiceFactory(6);
    public static final FragmentServiceFactory BULK_DISCOUNT = new FragmentServiceFactory(7);
    /**
     * Set at construction and never changed; it selects the invoke branch.
     */
    public final int value;

    public FragmentServiceFactory(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0:
                {
                    ProviderRoot root = ProviderRoot.INSTANCE;
                    ServiceHolder holder = ServiceHolder.INSTANCE;
                    // Returns the shared ServiceHolder.DEFAULT, while the other branches construct
                    // new objects or return Unit.INSTANCE.
                    return ServiceHolder.DEFAULT;
                }
            case 1:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    // Each call builds a new CachePrefs; STORY_API_CLIENT likewise builds a new
                    // StoryApiClient.
                    return new CachePrefs();
                }
            case 2:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    return new StoryApiClient();
                }
            case 3:
                {
                    // QUEST_CALLBACKS and CALLBACKS both return a new CallbackListener per call,
                    // so two calls never share one; this branch only reads
                    // QuestChildFragment.$stable first.
                    int stable = QuestChildFragment.$stable;
                    return new CallbackListener();
                }
            case 4:
                return new CallbackListener();
            case 5:
                {
                    int stable = BranchChapterListFragment.$stable;
                    // Returns the same Unit.INSTANCE as BULK_DISCOUNT; the field read is its only other
                    // step.
                    return Unit.INSTANCE;
                }
            case 6:
                // The no-argument Handler binds to the calling thread's Looper, which must exist
                // or the constructor throws.
                return new Handler();
            default:
                {
                    int stable = LayoutBulkDiscount.$stable;
                    return Unit.INSTANCE;
                }
        }
    }
}
