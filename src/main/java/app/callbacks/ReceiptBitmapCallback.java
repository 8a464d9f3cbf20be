/*
 * Bundles three single-argument callbacks: one handles an integer error code for a purchase, one
 * saves a bitmap from a background context and offers it for sharing, and one refreshes the top
 * page's sub-menu. The purchase variant announces an auto-renewing purchase on the event bus,
 * retries any other purchase, or schedules a BillingUtil job from the receipt hash and posts a
 * message. Each constructor fixes kind and decides which types the three Object fields hold, and
 * invoke casts them back. EventBusHolder and ImageSaver are static singletons that this code
 * creates on first use.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import vn.braronex.app.peep.screen.toppage.TopPageView;
import app.chapter.ChapterView;
import app.chapter.TextPresenter;
import app.event.EventBusHolder;
import app.event.EventMessage;
import app.listener.ImageSaver;
import app.model.QuestData;
import app.model.SubMenuBar;
import app.model.TicketData;
import app.model.UserProfile;
import app.util.BillingUtil;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import vn.braronex.app.peep.api.dto.ReceiptHashDTO;
import vn.braronex.app.peep.screen.toppage.TopPageItem;
import vn.braronex.app.peep.screen.toppage.TopPagePresenter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;

public final class ReceiptBitmapCallback implements Function1 {
    // Selects which callback body invoke runs.
    public final int kind;
    /**
     * Holds the RewardRepository, the Bitmap or the TopPagePresenter for kinds 0, 1 and 2.
     */
    public final Object first;
    /**
     * Holds the Purchase, the file name or the Kotlin ObjectRef wrapping the menu list.
     */
    public final Object second;
    /**
     * Holds the ReceiptHashDTO, the TextPresenter or the extras list.
     */
    public final Object third;
    public final boolean flag;

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    RewardRepository repository = (RewardRepository) this.first;
                    Purchase purchase = (Purchase) second;
                    boolean flag = this.flag;
                    ReceiptHashDTO receiptHash = (ReceiptHashDTO) this.third;
                    // The cast and unboxing throw if the error code is null or not an Integer.
                    int intValue = (Integer) o;
                    Objects.requireNonNull(repository);
                    // Code 422 splits on renewal. An auto-renewing purchase is announced with
                    // message 7, and any other purchase is retried through the repository with the
                    // same flag.
                    if (intValue == 422) {
                        if (purchase.isAutoRenewing()) {
                            EventBusHolder eventBus = EventBusHolder.instance;
                            // The shared bus is created lazily and stored in the static field, so
                            // later posts reuse the same instance.
                            if (eventBus == null) {
                                eventBus = new EventBusHolder();
                                EventBusHolder.instance = eventBus;
                            }
                            EventMessage message = new EventMessage(7, null);
                            eventBus.bus.post(message);
                        } else {
                            repository.retryPurchase(purchase, flag);
                        }
                    } else if ((Context) repository.contextRef.get() != null) {
                        // The job bundle holds type 0, the hashed receipt, a retry count starting
                        // at 0, the purchase token and the SKU type. UserQuestCallback builds the
                        // same keys, so change both together.
                        Bundle bundle = new Bundle();
                        bundle.putInt("billing_job_type", 0);
                        bundle.putString("receipt_hash", repository.hashHelper().hashReceipt(receiptHash));
                        bundle.putInt("retry_count", 0);
                        bundle.putString("purchase_token", purchase.getPurchaseToken());
                        bundle.putString("sku_type", repository.skuInfo().type);
                        BillingUtil.instance.startJob(bundle);
                        EventBusHolder eventBus = EventBusHolder.instance;
                        if (eventBus == null) {
                            eventBus = new EventBusHolder();
                            EventBusHolder.instance = eventBus;
                        }
                        // Message 9 is posted only after the job has been started.
                        EventMessage message = new EventMessage(9, null);
                        eventBus.bus.post(message);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Bitmap bitmap = (Bitmap) this.first;
                    String name = (String) second;
                    TextPresenter presenter = (TextPresenter) this.third;
                    boolean flag = this.flag;
                    // The argument is Anko's async context, so this body runs on doAsync's
                    // background thread rather than the main thread.
                    Intrinsics.checkNotNullParameter((AnkoAsyncContext) o, "$this$doAsync");
                    // The singleton is re-checked before each of the three reads, so every step
                    // gets an instance even if the static field is null at that moment.
                    if (ImageSaver.instance == null) {
                        ImageSaver.instance = new ImageSaver();
                    }
                    ImageSaver imageSaver = ImageSaver.instance;
                    Intrinsics.checkNotNull(imageSaver);
                    // Saves with the presenter's context and the captured flag before the two URIs
                    // are read back from the saver.
                    imageSaver.saveBitmap(bitmap, name, presenter.context, flag);
                    if (ImageSaver.instance == null) {
                        ImageSaver.instance = new ImageSaver();
                    }
                    ImageSaver imageSaver2 = ImageSaver.instance;
                    Intrinsics.checkNotNull(imageSaver2);
                    Uri primaryUri = imageSaver2.primaryUri;
                    if (ImageSaver.instance == null) {
                        ImageSaver.instance = new ImageSaver();
                    }
                    ImageSaver imageSaver3 = ImageSaver.instance;
                    Intrinsics.checkNotNull(imageSaver3);
                    Uri secondaryUri = imageSaver3.secondaryUri;
                    // Sharing happens only when both URIs are set and a chapter view is attached;
                    // otherwise nothing is shared.
                    if (secondaryUri != null && primaryUri != null) {
                        ChapterView chapterView = (ChapterView) presenter.view;
                        if (chapterView != null) {
                            chapterView.shareToInstagram(presenter.story().shareUrl, primaryUri, secondaryUri);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    TopPagePresenter presenter = (TopPagePresenter) this.first;
                    boolean flag = this.flag;
                    Ref.ObjectRef menusRef = (Ref.ObjectRef) second;
                    ArrayList extras = (ArrayList) this.third;
                    Long l = (Long) o;
                    // A null account is allowed. Every profile-based value below then falls back
                    // to false and the quest total to 0.
                    UserProfile userProfile = presenter.homeRepository.getAccount();
                    TopPageView topPageView = (TopPageView) presenter.view;
                    if (topPageView != null) {
                        // The menu is shown only when the flag is set and the user is not a guest.
                        boolean showMenu = flag && !presenter.homeRepository.isGuest();
                        // The menu list is read from the ObjectRef now, not at construction, so
                        // whatever was stored into it last is what gets shown.
                        ArrayList menus = (ArrayList) menusRef.element;
                        boolean notUnlimited;
                        // notUnlimited is true only for a present profile that is not unlimited. A
                        // null or unlimited profile gives false, which also zeroes the quest
                        // total.
                        if (userProfile != null && !userProfile.isUnlimited) {
                            notUnlimited = true;
                        } else {
                            notUnlimited = false;
                        }
                        QuestData questData;
                        TicketData ticketData;
                        // getBehavior and getGiftReward are called on every refresh with an
                        // attached view. Unlike the quest total, the ticket total is passed even
                        // when the ticket flag is false.
                        topPageView.updateSubMenu(showMenu, menus,
                                new SubMenuBar(new QuestData(notUnlimited, (questData = presenter.getBehavior()).isShowBadgeQuest, notUnlimited ? questData.totalQuest : 0),
                                new TicketData(userProfile != null && !userProfile.isUnlimited, (ticketData = presenter.getGiftReward()).isShowBadgeTicket(), ticketData.getTotalTicket()), presenter.homeRepository.getAdConfig()), null, extras,
                                userProfile != null && userProfile.isUnlimited, userProfile != null ? userProfile.isLocked : false, userProfile != null ? userProfile.isTester : false);
                    }
                    // isFirstLoad is cleared before posting, so message 38 with the page type goes
                    // out only on the first flagged refresh. Later calls skip it unless the field
                    // is set true again.
                    if (presenter.isFirstLoad && flag) {
                        presenter.isFirstLoad = false;
                        TopPageItem pageType = presenter.topPageType;
                        // Throws if the presenter has no page type, before anything is posted.
                        Intrinsics.checkNotNullParameter(pageType, "pageType");
                        EventBusHolder eventBus = EventBusHolder.instance;
                        if (eventBus == null) {
                            eventBus = new EventBusHolder();
                            EventBusHolder.instance = eventBus;
                        }
                        EventMessage message = new EventMessage(38, pageType);
                        eventBus.bus.post(message);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sharing variant; the flag is passed straight to ImageSaver.saveBitmap.
     */
    public ReceiptBitmapCallback(Bitmap bitmap, String name, TextPresenter presenter, boolean flag) {
        kind = 1;
        this.first = bitmap;
        second = name;
        this.third = presenter;
        this.flag = flag;
    }

    public ReceiptBitmapCallback(RewardRepository repository, Purchase purchase, boolean flag, ReceiptHashDTO receiptHash) {
        kind = 0;
        this.first = repository;
        second = purchase;
        this.flag = flag;
        this.third = receiptHash;
    }

    /**
     * The menu list is wrapped in an ObjectRef so its current value is read when invoke runs.
     */
    public ReceiptBitmapCallback(TopPagePresenter presenter, boolean flag, Ref.ObjectRef menusRef, ArrayList extras) {
        kind = 2;
        this.first = presenter;
        this.flag = flag;
        second = menusRef;
        this.third = extras;
    }
}
