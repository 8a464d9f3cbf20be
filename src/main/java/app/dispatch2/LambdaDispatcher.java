/*
 * Runs one of many unrelated one-argument bodies, chosen by the integer kind fixed when the
 * instance is built, and casts the stored captured object and the incoming argument to whatever
 * types that body needs. Many kinds receive a ResultBuilder and fill in its onSuccess, onError,
 * onErrorCode or onComplete slots with handler objects built around the same captured object and
 * their own kind numbers. Other kinds react to a delivered value: they clear a presenter's locked
 * flag, push data to a view, post a bus event, or start a billing purchase. Both fields are final,
 * so an instance runs the same body on every call.
 */
package app.dispatch2;

import android.graphics.Bitmap;
import android.view.View;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import jp.peep.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.comments.ErrorHandler;

import app.jalletor.callbacks.RequestPresenter;
import app.actions.SuccessAction;

import handlers.SuccessHandler;

import app.chapter2.ChapterListPresenter2;
import app.chapter2.StoryCoverPresenter;
import app.chapter2.StoryCallback;

import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse;
import vn.braronex.app.peep.api.entity.ChapterListItem;
import vn.braronex.app.peep.api.entity.DetailAdvertisement;
import vn.braronex.app.peep.api.entity.GachaStory;
import vn.braronex.app.peep.api.entity.Story;
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchaseActivity;
import vn.braronex.app.peep.screen.comment.CommentListView;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity;
import vn.braronex.app.peep.screen.quest.tab.QuestTabPresenter;
import vn.braronex.app.peep.screen.quest.tab.QuestChildPresenter;
import vn.braronex.app.peep.screen.story.base.reading.SuperBaseReadingStoryFragment;
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment;
import vn.braronex.app.peep.screen.story.cover.PremiumFragment;

import app.event.EventBusHolder;
import app.event.EventMessage;

import app.callback2.FcmTokenCallback;
import app.callback2.HomePresenter;

import app.callbacks.BillingHelper;
import app.listener.StorySelectAction;

import app.story.CompletionHandler;
import app.peep.callback.MessageResultHandler;
import quest.tab.actions.QuestStoryUserHandler;
import app.result.ResultBuilder;
import logging.Logger2;
import kotlin.TuplesKt;

/**
 * Holds the bodies of several one-argument lambdas; {@code kind} picks the body to run.
 */
public final class LambdaDispatcher implements Function1 {

	/**
	 * Selects the switch branch in invoke. Any value without its own case, including 14 and
	 * anything below 3 or above 28, runs the default body.
	 */
	public final int kind;
	/**
	 * Each branch casts this to its own expected type, so the constructor's caller must pair
	 * captured with a matching kind or invoke fails with ClassCastException.
	 */
	public final Object captured;

	/**
	 * The arguments come in the order captured, then kind, which is the reverse of the field
	 * order.
	 */
	public LambdaDispatcher( Object captured, int kind ) {
		this.kind = kind;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (kind) {
			case 3: {
				Object source = captured;
				ResultBuilder builder = (ResultBuilder) arg;
				// This check throws before any callback is assigned if the builder is null, so the
				// builder is never left half configured.
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				// Only onSuccess is set here, so the builder's other slots keep whatever values
				// they already had.
				builder.onSuccess = new SuccessHandler( source, 1 );
				return Unit.INSTANCE;
			}
			case 4: {
				String source = (String) captured;
				Throwable error = (Throwable) arg;
				Logger2 tag = Logger2.DEFAULT;
				// The Throwable argument is not logged. The message contains only the captured
				// string, which is appended after the fixed prefix.
				tag.log( "downloaded error " + source, new Object[0] );
				return Unit.INSTANCE;
			}
			case 5: {
				app.author.AuthorPresenterImpl presenter = (app.author.AuthorPresenterImpl) captured;
				Long value = (Long) arg;
				// The Long value is ignored. The only effect is that the call clears the
				// presenter's locked flag.
				presenter.locked = false;
				return Unit.INSTANCE;
			}
			case 6: {
				branchhistory.BranchHistoriesPresenterImpl source = (branchhistory.BranchHistoriesPresenterImpl) captured;
				List list = (List) arg;
				Intrinsics.checkNotNullParameter(list, "it");
				// The presenter's view may be null, and in that case the list is dropped without
				// an error.
				branchhistory.BranchHistoriesView view = (branchhistory.BranchHistoriesView) source.view;
				if ( view != null ) {
					view.updateBranchHistories(list);
				}
				return Unit.INSTANCE;
			}
			case 7: {
				app.story.StoryPresenter presenter = (app.story.StoryPresenter) captured;
				Long value = (Long) arg;
				presenter.locked = false;
				return Unit.INSTANCE;
			}
			case 8: {
				BulkPurchaseActivity activity = (BulkPurchaseActivity) captured;
				View view = (View) arg;
				int initialPosition = BulkPurchaseActivity.initMarker;
				vn.braronex.app.peep.screen.bulkpurchase.BulkPurchasePresenter viewModel = (vn.braronex.app.peep.screen.bulkpurchase.BulkPurchasePresenter)activity.getPresenter();
				viewModel.onBulkPurchaseClick();
				return Unit.INSTANCE;
			}
			case 9: {
				CommentPresenter presenter = (CommentPresenter) captured;
				List comments = (List) arg;
				Intrinsics.checkNotNullParameter(comments, "comments");
				CommentListView view = presenter.view;
				if ( view != null ) {
					view.showComments(comments);
				}
				// The page number advances only when it is exactly 1. For example, page 1 becomes
				// 2 after this call, while page 2 stays 2 no matter how often this runs.
				int page = presenter.page;
				if ( page == 1 ) {
					presenter.page = page + 1;
				}
				return Unit.INSTANCE;
			}
			case 10: {
				app.comment.actions.CommentReportPresenter source = (app.comment.actions.CommentReportPresenter) captured;
				// Unboxing here means a null argument throws NullPointerException before any
				// branch is chosen.
				int code = (Integer) arg;
				// 204: accepted, 412: the text has forbidden words, anything else: generic error
				if(code != 204) {
					if(code != 412) {
						// Both error branches pass a message string and then a button label
						// string. Code 412 gets the forbidden-words message with an OK label, and
						// every other non-204 code gets the generic error with a close label.
						app.comment.actions.CommentView view = (app.comment.actions.CommentView) source.view;
						if ( view != null ) {
							view.showLikeCounts(R.string.message_post_comment_error, R.string.close);
						}
					} else {
						app.comment.actions.CommentView view = (app.comment.actions.CommentView) source.view;
						if ( view != null ) {
							view.showLikeCounts(R.string.message_post_comment_forbidden_words_error, R.string.text_ok);
						}
					}
				} else {
					app.comment.actions.CommentView view = (app.comment.actions.CommentView) source.view;
					if ( view != null ) {
						view.showReportSent();
					}
				}
				return Unit.INSTANCE;
			}
			case 11: {
				app.mvp.BasePresenter source = (app.mvp.BasePresenter) captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new SuccessHandler( source, 8 );
				// This kind fills three slots from the same presenter: success, error-code, and
				// error.
				builder.onErrorCode = new FailureLambda( source, 2 );
				builder.onError = new MessageResultHandler( source, 1 );
				return Unit.INSTANCE;
			}
			case 12: {
				DownloadSoundActivity activity = (DownloadSoundActivity) captured;
				Long value = (Long) arg;
				int resultFailed = DownloadSoundActivity.initMarker;
				// -1 is Activity.RESULT_OK, so the caller receives a success result before the
				// screen closes. The Long argument is not used.
				activity.setResult( -1 );
				activity.closeScreen();
				return Unit.INSTANCE;
			}
			case 13: {
				HomePresenter presenter = (HomePresenter) captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new FcmTokenCallback(presenter, 1);
				return Unit.INSTANCE;
			}
			case 15: {
				Object source = captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				// Each slot gets its own kind number on the shared captured object, so the
				// success, error and completion handlers run different bodies.
				builder.onSuccess = new ActionLambda( source, 8 );
				builder.onError = new ErrorLambda( source, 9 );
				builder.onComplete = new CompletionHandler( source, 2 );
				return Unit.INSTANCE;
			}
			case 16: {
				app.peep.callback.BranchStoryPresenter source = (app.peep.callback.BranchStoryPresenter) captured;
				Number number = (Integer) arg;
				// Unlike the integer unboxing in case 10, a null value is tolerated here and
				// simply skips the view update.
				if (number != null) {
					int position = number.intValue();
					app.peep.callback.BranchStoryView view = (app.peep.callback.BranchStoryView) source.view;
					if ( view != null ) {
						view.showPosition(position);
					}
				}
				return Unit.INSTANCE;
			}
			case 17: {
				Object dialog = captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new ActionLambda( dialog, 11 );
				builder.onError = new ErrorLambda( dialog, 10 );
				return Unit.INSTANCE;
			}
			case 18: {
				Object source = captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new SuccessLambda( source, 17 );
				builder.onError = new ErrorHandler( source, 11 );
				return Unit.INSTANCE;
			}
			case 19: {
				QuestChildPresenter source = (QuestChildPresenter) captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new QuestStoryUserHandler( source, 1 );
				builder.onError = new MessageResultHandler( source, 3);
				return Unit.INSTANCE;
			}
			case 20: {
				Story story = (Story) captured;
				Intrinsics.checkNotNullParameter(arg, "it");
				int storyId = story.id;
				// lazily created shared holder
				EventBusHolder holder = EventBusHolder.instance;
				if ( holder == null ) {
					holder = new EventBusHolder();
					EventBusHolder.instance = holder;
				}
				// The event carries code 3 and a pair of the story id and false. For a story with
				// id 42, the payload is (42, false).
				EventMessage message = new EventMessage( 3, TuplesKt.to( storyId, Boolean.FALSE) );
				holder.bus.post(message);
				// The local flag is cleared only after the event has been handed to the bus.
				story.active = false;
				return Unit.INSTANCE;
			}
			case 21: {
				Object source = captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new ActionLambda( source, 15 );
				builder.onError = new ErrorLambda( source, 15 );
				builder.onComplete = new CompletionHandler( source, 5 );
				return Unit.INSTANCE;
			}
			case 22: {
				app.story.reader.PurchasePresenter presenter = (app.story.reader.PurchasePresenter) captured;
				PrePurchaseTokenResponse tokenResponse = (PrePurchaseTokenResponse) arg;
				Intrinsics.checkNotNullParameter(tokenResponse, "tokenResponse");
				String token = tokenResponse.getPrePurchaseToken();
				// A null token, an empty token, or one made only of whitespace such as "  " all
				// show the token error and never reach billing.
				if (token == null || StringsKt.isBlank( token )) {
					app.story.reader.PurchaseView view = (app.story.reader.PurchaseView) presenter.view;
					if ( view != null ) {
						view.showTokenError();
					}
				} else {
					BillingHelper billingHelper = presenter.billingHelper;
					if (billingHelper == null) {
						// This call always throws, so the following throw null is never reached.
						// It only marks the branch as ending.
						Intrinsics.throwUninitializedPropertyAccessException( "billingHelper" );
						throw null;
					}
					// A purchase needs both a non-blank token and the product details selected
					// earlier on the presenter. Missing details throw instead of launching.
					ProductDetails productDetail = presenter.currentProductDetails;
					if (productDetail == null) {
						Intrinsics.throwUninitializedPropertyAccessException( "currentProductDetails" );
						throw null;
					}
					// The pre-purchase token is passed with the product details to the billing
					// helper.
					billingHelper.launchPurchase( productDetail, token );
				}
				return Unit.INSTANCE;
			}
			case 23: {
				app.listener.StoryCoverPresenter presenter = (app.listener.StoryCoverPresenter) captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new StorySelectAction( presenter, 0 );
				// Only success and completion are set here. The builder's error slot is left
				// unchanged.
				builder.onComplete = new CompletionHandler( presenter, 6 );
				return Unit.INSTANCE;
			}
			case 24: {
				SuperBaseReadingStoryFragment fragment = (SuperBaseReadingStoryFragment) captured;
				Bitmap bitmap = (Bitmap) arg;
				int flag = SuperBaseReadingStoryFragment.initMarker;
				Intrinsics.checkNotNullParameter(bitmap, "it");
				// The bitmap is stored first, so saveShareImages runs after the fragment already
				// holds it.
				fragment.setShareBitmap(bitmap);
				fragment.saveShareImages();
				return Unit.INSTANCE;
			}
			case 25: {
				RequestPresenter source = (RequestPresenter) captured;
				ResultBuilder builder = (ResultBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$result");
				builder.onSuccess = new SuccessAction( source, 1 );
				return Unit.INSTANCE;
			}
			case 26: {
				recommend.AdvertisementPresenter presenter = (recommend.AdvertisementPresenter) captured;
				DetailAdvertisement advertisement = (DetailAdvertisement) arg;
				Intrinsics.checkNotNullParameter(advertisement, "it");
				// The advertisement is kept on the presenter even when no view is attached to
				// display it.
				presenter.advertisement = advertisement;
				recommend.AdvertisementCallback view = presenter.view;
				if ( view != null ) {
					view.showAdvertisement(advertisement);
				}
				return Unit.INSTANCE;
			}
			case 27: {
				ChapterListFragment fragment = (ChapterListFragment) captured;
				ChapterListItem item = (ChapterListItem) arg;
				int defaultInt = ChapterListFragment.initMarker;
				Intrinsics.checkNotNullParameter(item, "it");
				// A non-null chapter item is forwarded straight to the fragment.
				fragment.onChapterSelected(item);
				return Unit.INSTANCE;
			}
			case 28: {
				PremiumFragment fragment = (PremiumFragment) captured;
				GachaStory story = (GachaStory) arg;
				int defaultInt = PremiumFragment.initMarker;
				Intrinsics.checkNotNullParameter(story, "it");
				((app.chapter2.PremiumPresenter) fragment.getPresenter()).togglePush(story);
				return Unit.INSTANCE;
			}
			default: {
				// This covers every kind without an explicit case. It clears the locked flag and
				// ignores the Long value.
				StoryCoverPresenter presenter = (StoryCoverPresenter) captured;
				Long value = (Long) arg;
				presenter.locked = false;
				return Unit.INSTANCE;
			}
		}
	}
}
