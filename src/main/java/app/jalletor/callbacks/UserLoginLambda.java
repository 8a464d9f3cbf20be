/*
 * Case 0 sets up the result handlers for a StoryCoverPresenter request: success starts the story
 * fetch in StoryLoadLambda case 0, and errors go to an ErrorMessageReporter. Any other id takes a
 * UserResponse, maps its user DTO to a UserProfile and hands it, with a PurchaseRetryState and the
 * flag, to the shared BillingUtil. The response and listener fields hold different types depending
 * on the case.
 */
package app.jalletor.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.util.BillingUtil;
import app.billing.PurchaseRetryState;

import app.result.ResultBuilder;

import app.model.UserProfile;

import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.dto.UserResponse;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.story.jalletor.StoryCoverPresenter;

import app.peep.mapper2.DtoMapperKt;

public final class UserLoginLambda implements Function1 {
    public final int caseId;
    public final Object response;
    public final Object listener;
    public final boolean flag;

    public UserLoginLambda(Object response, Object listener, boolean flag, int caseId) {
        this.caseId = caseId;
        this.response = response;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                {
                    StoryCoverPresenter presenter = (StoryCoverPresenter) this.response;
                    Story story = (Story) this.listener;
                    boolean flag = this.flag;
                    ResultBuilder result = (ResultBuilder) obj;
                    result.onSuccess = new StoryLoadLambda(presenter, story, flag, 0);
                    result.onError = new ErrorMessageReporter(presenter, 1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    UserResponse response = (UserResponse) this.response;
                    PurchaseRetryState callback = (PurchaseRetryState) this.listener;
                    boolean flag = this.flag;
                    BillingUtil billingUtil = BillingUtil.instance;
                    UserDTO userDTO = response.getUserDTO();
                    // A response without a user DTO passes null as the current user instead of
                    // skipping the call.
                    UserProfile user = userDTO != null ? DtoMapperKt.toUser(userDTO) : null;
                    BillingUtil.instance.setCurrentUser(user, callback, flag);
                    return Unit.INSTANCE;
                }
        }
    }
}
