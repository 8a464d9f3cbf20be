/*
 * Five shared Function0 instances, created in value order in the static block, whose invoke
 * supplies the shared Registry default, a new ContentPrefs, a new CallbackListener, or
 * Unit.INSTANCE.
 */
package app.provider;

import vn.braronex.app.peep.screen.log.ticket.BookshelfTicketFragment;
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import vn.braronex.app.peep.screen.toppage.FIAMVideo;

import app.callbacks2.CallbackListener;
import app.AppContainer;
import app.prefs.ContentPrefs;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ServiceFactory implements Function0 {
    public static final ServiceFactory CALLBACKS;
    public static final ServiceFactory CHAPTER_LIST;
    public static final ServiceFactory PREFS;
    public static final ServiceFactory REGISTRY;
    public static final ServiceFactory VIDEO;
    public final int value;

    static {
        // Values map as REGISTRY 0, PREFS 1, CALLBACKS 2, CHAPTER_LIST 3 and VIDEO 4, the numbers
        // invoke switches on.
        ServiceFactory serviceFactory = new ServiceFactory(0);
        REGISTRY = serviceFactory;
        serviceFactory = new ServiceFactory(1);
        PREFS = serviceFactory;
        serviceFactory = new ServiceFactory(2);
        CALLBACKS = serviceFactory;
        serviceFactory = new ServiceFactory(3);
        CHAPTER_LIST = serviceFactory;
        serviceFactory = new ServiceFactory(4);
        VIDEO = serviceFactory;
    }

    public ServiceFactory(int value) {
        this.value = value;
    }

    // Static field reads below only make sure the owning classes are initialized.
    @Override
    public final Object invoke() {
        // Values 0 to 3 have their own branch; 4 and any other value take the default, which VIDEO
        // uses.
        switch (this.value) {
            case 0:
                {
                    ProviderRoot root = ProviderRoot.INSTANCE;
                    Registry registry = Registry.INSTANCE;
                    // Shared default, so every REGISTRY call returns the same object.
                    return Registry.DEFAULT;
                }
            case 1:
                {
                    AppContainer container = AppContainer.INSTANCE;
                    return new ContentPrefs();
                }
            case 2:
                {
                    int stable = BookshelfTicketFragment.$stable;
                    // A new CallbackListener on every call.
                    return new CallbackListener();
                }
            case 3:
                {
                    int stable = ChapterListFragment.$stable;
                    return Unit.INSTANCE;
                }
            default:
                {
                    int stable = FIAMVideo.$stable;
                    return Unit.INSTANCE;
                }
        }
    }

    // The chapter list's no-op callback (value 3), under the name the bonus dialog passes it by.
    public static final ServiceFactory SUCCESS = CHAPTER_LIST;
}
