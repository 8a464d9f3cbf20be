/*
 * Bundles two single-argument callbacks. The first is the error-code path of the profile fetch
 * started by PurchaseChapterCallback. It falls back to the user inside the earlier UserResponse
 * and passes it to RewardRepository.handleProfile; when no user is present, it schedules a
 * BillingUtil job and posts message 9. The second is a quest item view listener that picks between
 * two quest callbacks by the captured flag.
 */
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.Purchase;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.model.UserProfile;
import app.peep.mapper2.DtoMapperKt;
import app.util.BillingUtil;

import kotlin.Unit;

import vn.braronex.app.peep.api.dto.ReceiptHashDTO;
import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.entity.Quest;
import vn.braronex.app.peep.screen.quest.QuestAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class UserQuestCallback implements Function1 {
    // Selects which callback body invoke runs.
    public final int kind;
    /**
     * Field types follow kind. first is the UserResponse or the quest action, second the
     * repository or the Quest, third the Purchase or the view holder, and fourth the receipt hash
     * or the click callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    UserResponse response = (UserResponse) first;
                    RewardRepository repository = (RewardRepository) second;
                    Purchase purchase = (Purchase) this.third;
                    boolean flag = this.flag;
                    ReceiptHashDTO receiptHash = (ReceiptHashDTO) this.fourth;
                    ((Integer) o).intValue();
                    UserDTO userDTO = response.getUserDTO();
                    UserProfile userProfile;
                    // A response without a user DTO gives a null profile, which sends control to
                    // the job fallback.
                    if (userDTO != null) {
                        userProfile = DtoMapperKt.toUser(userDTO);
                    } else {
                        userProfile = null;
                    }
                    if (userProfile != null) {
                        // With a mapped profile, the purchase is handled the same way as after a
                        // successful fetch through PurchaseRecommendCallback.
                        repository.handleProfile(userProfile, purchase, flag);
                    } else if ((Context) repository.contextRef.get() != null) {
                        // The bundle keys and values match ReceiptBitmapCallback's non-422 path,
                        // so change both together.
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
                        EventMessage message = new EventMessage(9, null);
                        eventBus.bus.post(message);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean flag = this.flag;
                    Function3 questAction = (Function3) first;
                    Quest quest = (Quest) second;
                    QuestAdapter.ViewHolder viewHolder = (QuestAdapter.ViewHolder) this.third;
                    Function1 questClick = (Function1) this.fourth;
                    View view = (View) o;
                    int viewType = QuestAdapter.ViewHolder.VIEW_TYPE_ITEM;
                    // When the flag is set, the click goes to the three-argument action with the
                    // quest, the holder and -1. Otherwise only the quest goes to the one-argument
                    // click callback.
                    if (flag) {
                        questAction.invoke(quest, viewHolder, -1);
                    } else {
                        questClick.invoke(quest);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public UserQuestCallback(UserResponse response, RewardRepository repository, Purchase purchase, boolean flag, ReceiptHashDTO receiptHash) {
        kind = 0;
        first = response;
        second = repository;
        this.third = purchase;
        this.flag = flag;
        this.fourth = receiptHash;
    }

    /**
     * Kind 1 is not matched by any case, so invoke runs the default branch for this constructor.
     */
    public UserQuestCallback(boolean flag, Function3 questAction, Quest quest, QuestAdapter.ViewHolder viewHolder, Function1 questClick) {
        kind = 1;
        this.flag = flag;
        first = questAction;
        second = quest;
        this.third = viewHolder;
        this.fourth = questClick;
    }
}
