/*
 * Runs one of five argument-less bodies, picked by the integer kind, on the two objects captured
 * at construction. It implements Action0, so it can be passed wherever a no-argument callback is
 * expected. Kinds 0 and 1 build serial descriptors with no element descriptors. Kind 2 starts a
 * comment reload chain that moves between scheduler threads. Kind 3 pushes parameters to a quest
 * presenter, and any other kind shows text. What first and second must be depends on kind, and a
 * wrong pairing fails only when invoke casts them.
 */
package app.dispatch2;

import app.chapter.TextPresenter;

import app.comment.actions.CommentFailureAction;
import app.comment.actions.CommentIndexCallable;
import app.comment.actions.CommentLoadFunction;
import app.comment.actions.CommentSuccessAction;

import app.lambda.DescriptorHolder;

import app.prefs.ForwardingFlatMapper;
import app.prefs.ForwardingMapper;

import app.quest.actions.QuestView;

import app.result.ResultBuilder;

import descriptors.DescriptorFactory;
import descriptors.PolymorphicKinds;
import descriptors.StructureKinds;

import extensions.RxExtensions;

import functions.Action0;

import java.util.HashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

import mainthread.MainThread;

import rx.SingleTask;

import schedulers.BackgroundSchedulers;

import single.CallableTask;
import single.ChainedTask;
import single.MappedTask;

import unit.UnitValue;

import vn.braronex.app.peep.api.entity.Comment;
import vn.braronex.app.peep.mvp.MvpActivity;
import vn.braronex.app.peep.screen.comment.CommentChildFragment;
import vn.braronex.app.peep.screen.comment.CommentPresenter;
import vn.braronex.app.peep.screen.quest.QuestActivity;

// Runs one of several argument-less lambda bodies, chosen by kind.
public final class LambdaFunction0Dispatcher implements Action0 {
    /**
     * Kinds 0 to 3 have their own branches. Every other value falls to the default branch, which
     * expects first to be a String and second a TextPresenter.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here. The objects must match the casts that invoke applies for this kind.
     */
    public LambdaFunction0Dispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String serialName = (String) first;
                SerializerHolder serializerHolder = (SerializerHolder) this.second;
                // The sealed-kind descriptor starts with an empty element array, and the builder
                // argument is a LambdaDispatcher over the holder with kind 0.
                return DescriptorFactory.build(serialName, PolymorphicKinds.SealedKind.INSTANCE, new SerialDescriptor[0], new LambdaDispatcher(serializerHolder, 0));
            }
            case 1: {
                String serialName = (String) first;
                DescriptorHolder descriptorHolder = (DescriptorHolder) this.second;
                // This is the same pattern as kind 0, but with the object kind and a
                // LambdaDispatcher using kind 2.
                return DescriptorFactory.build(serialName, StructureKinds.ObjectKind.INSTANCE, new SerialDescriptor[0], new LambdaDispatcher(descriptorHolder, 2));
            }
            case 2: {
                CommentChildFragment commentChildFragment = (CommentChildFragment) first;
                Comment parent = (Comment) this.second;
                // touches the class so it is initialized
                int marker = CommentChildFragment.initMarker;
                CommentPresenter presenter = commentChildFragment.getPresenter();
                // The parent comment's chapter id drives all three stages below: indexing, loading
                // and the failure action.
                int chapterId = parent.chapterId;
                boolean openFromNormalFinish = commentChildFragment.openFromNormalFinish;
                CommentIndexCallable indexCallable = new CommentIndexCallable(presenter, chapterId);
                // The index callable runs on the computation scheduler, and its result is handed
                // to the main thread so the next step can touch the UI.
                SingleTask child = new CallableTask<>(indexCallable).subscribeOn(BackgroundSchedulers.COMPUTATION).observeOn(MainThread.scheduler());
                // Kind 6 of LambdaFunction1Dispatcher tells the comment screen to refresh its
                // adapter, and does nothing when no screen is attached.
                LambdaFunction1Dispatcher notifyChanged = new LambdaFunction1Dispatcher(presenter, 6);
                ForwardingMapper mapper = new ForwardingMapper(notifyChanged, 10);
                // After the main-thread notify, work moves to the IO scheduler, so the flat-mapped
                // comment load does not run on the UI thread.
                SingleTask mapped = new MappedTask<>(child, mapper).observeOn(BackgroundSchedulers.IO);
                CommentLoadFunction loadFunction = new CommentLoadFunction(presenter, chapterId);
                ForwardingFlatMapper flatMapper = new ForwardingFlatMapper(loadFunction, 8);
                // The load function is flat-mapped only after the index and notify stages have
                // emitted.
                SingleTask chained = new ChainedTask<>(mapped, flatMapper);
                ResultBuilder result = new ResultBuilder<>();
                // The flag is read before the chain starts, so the success action uses its value
                // at this moment, not a later one.
                result.onSuccess = new CommentSuccessAction(openFromNormalFinish, presenter);
                result.onComplete = new CompletionCallback(presenter, 7);
                result.onError = new CommentFailureAction(presenter, chapterId);
                // Nothing above runs until this subscribe. The result callbacks are delivered on
                // the main thread.
                chained.subscribeOn(BackgroundSchedulers.IO).observeOn(MainThread.scheduler()).subscribe(result);
                // The result is registered in the presenter's disposables, so clearing them
                // cancels a reload that is still in flight.
                RxExtensions.addTo(result, presenter.disposables);
                return UnitValue.INSTANCE;
            }
            case 3: {
                // For kind 3, first must be a QuestActivity whose presenter is a QuestView.
                MvpActivity questActivity = (QuestActivity) first;
                HashMap params = (HashMap) this.second;
                int marker = QuestActivity.initMarker;
                ((QuestView) questActivity.getPresenter()).updateParams(params);
                return UnitValue.INSTANCE;
            }
            default:
                ((TextPresenter) this.second).showContent((String) first);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * This shorthand fixes kind 4, which has no case of its own and so takes the default
     * showContent branch.
     */
    public LambdaFunction0Dispatcher(TextPresenter textPresenter, String content) {
        kind = 4;
        second = textPresenter;
        first = content;
    }
}
