/*
 * Packs twenty-two small callbacks into one Kotlin Function1 class, with each preset constant
 * fixing the index that invoke switches on. The callbacks fall into a few groups: turning a DTO
 * into a model object through mapper classes, logging an int or a Throwable through Timber,
 * posting a fixed event on a lazily created shared event bus holder, returning Unit after only a
 * null check, ending the current process, and turning a Character into a one-character String.
 * Most branches cast the argument first, so an argument of the wrong class throws
 * ClassCastException. Instances hold nothing but their index, so the shared constants can be
 * reused across calls.
 */
package app.prefs;

import android.os.Process;

import app.model.VideoAdCount;

import vn.braronex.app.peep.api.dto.BranchReadingNovelChapterDTO;
import vn.braronex.app.peep.api.dto.CommentResponseDTO;
import vn.braronex.app.peep.api.dto.ListCommentDTO;
import vn.braronex.app.peep.api.dto.QuestUserDTO;
import vn.braronex.app.peep.api.dto.UserDTO;
import vn.braronex.app.peep.api.dto.UserResponse;

import app.event.EventBusHolder;
import app.event.EventMessage;
import app.peep.mapper.CommentMapper;
import app.peep.mapper2.StoryMapper;
import app.peep.mapper2.DtoMapperKt;
import app.peep.mapper.DtoMappers;
import app.result.ResultBuilder;
import app.task.Dispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.Unit;

public final class ResultHandler implements Function1 {
    /**
     * BRANCH_CHAPTER and BRANCH_CHAPTER_2 run identical code, as do the five USER_FROM_RESPONSE
     * constants; choosing between them changes nothing in the result.
     */
    public static final ResultHandler BRANCH_CHAPTER = new ResultHandler(0);
    public static final ResultHandler BRANCH_CHAPTER_2 = new ResultHandler(1);
    public static final ResultHandler USER_FROM_DTO = new ResultHandler(2);
    public static final ResultHandler USER_FROM_RESPONSE = new ResultHandler(3);
    public static final ResultHandler USER_FROM_RESPONSE_2 = new ResultHandler(4);
    public static final ResultHandler USER_FROM_RESPONSE_3 = new ResultHandler(5);
    public static final ResultHandler USER_FROM_RESPONSE_4 = new ResultHandler(6);
    public static final ResultHandler USER_FROM_RESPONSE_5 = new ResultHandler(7);
    public static final ResultHandler POST_VIDEO_AD_COUNT_EVENT = new ResultHandler(8);
    public static final ResultHandler COMMENT_LIST = new ResultHandler(9);
    public static final ResultHandler COMMENT_RESPONSE = new ResultHandler(10);
    public static final ResultHandler LOG_ERROR_CODE = new ResultHandler(11);
    public static final ResultHandler IGNORE_RESULT = new ResultHandler(12);
    public static final ResultHandler QUEST_USER = new ResultHandler(13);
    public static final ResultHandler EMPTY_RESULT = new ResultHandler(14);
    public static final ResultHandler POST_EVENT = new ResultHandler(15);
    public static final ResultHandler EMPTY_RESULT_2 = new ResultHandler(16);
    public static final ResultHandler LOG_READING_FINISH = new ResultHandler(17);
    public static final ResultHandler EMPTY_RESULT_3 = new ResultHandler(18);
    public static final ResultHandler KILL_PROCESS = new ResultHandler(19);
    public static final ResultHandler LOG_THROWABLE = new ResultHandler(20);
    public static final ResultHandler CHAR_TO_STRING = new ResultHandler(21);
    // selects which action invoke performs
    public final int caseIndex;

    /**
     * The constructor is public and unchecked, so new ResultHandler(99) is accepted and behaves
     * like CHAR_TO_STRING, since every index above 21 or below 0 takes the default branch.
     */
    public ResultHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                // The cast comes before the null check, so a wrong class fails with
                // ClassCastException and only a null argument gets as far as the check.
                BranchReadingNovelChapterDTO branchReadingNovelChapterDTO = (BranchReadingNovelChapterDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingNovelChapterDTO, "it");
                // StoryMapper here resolves to the imported app.peep.mapper2 class, not the
                // StoryMapper in this package, because a single-type import takes precedence over
                // a same-package class.
                return StoryMapper.toBranchReadingNovelChapterInfo(branchReadingNovelChapterDTO);
            }
            case 1: {
                BranchReadingNovelChapterDTO branchReadingNovelChapterDTO = (BranchReadingNovelChapterDTO) obj;
                Intrinsics.checkNotNullParameter(branchReadingNovelChapterDTO, "it");
                return StoryMapper.toBranchReadingNovelChapterInfo(branchReadingNovelChapterDTO);
            }
            case 2: {
                UserDTO userDTO = (UserDTO) obj;
                Intrinsics.checkNotNullParameter(userDTO, "it");
                return DtoMapperKt.toUser(userDTO);
            }
            case 3: {
                UserResponse userResponse = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(userResponse, "it");
                UserDTO userDTO = userResponse.getUserDTO();
                // A response whose user DTO is null yields null instead of a user, so callers of
                // indices 3 to 7 must handle a null result; only a present DTO reaches
                // DtoMapperKt.toUser.
                if (userDTO != null) {
                    return DtoMapperKt.toUser(userDTO);
                }
                return null;
            }
            case 4: {
                UserResponse userResponse = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(userResponse, "it");
                UserDTO userDTO = userResponse.getUserDTO();
                if (userDTO != null) {
                    return DtoMapperKt.toUser(userDTO);
                }
                return null;
            }
            case 5: {
                UserResponse userResponse = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(userResponse, "it");
                UserDTO userDTO = userResponse.getUserDTO();
                if (userDTO != null) {
                    return DtoMapperKt.toUser(userDTO);
                }
                return null;
            }
            case 6: {
                UserResponse userResponse = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(userResponse, "it");
                UserDTO userDTO = userResponse.getUserDTO();
                if (userDTO != null) {
                    return DtoMapperKt.toUser(userDTO);
                }
                return null;
            }
            case 7: {
                UserResponse userResponse = (UserResponse) obj;
                Intrinsics.checkNotNullParameter(userResponse, "it");
                UserDTO userDTO = userResponse.getUserDTO();
                if (userDTO != null) {
                    return DtoMapperKt.toUser(userDTO);
                }
                return null;
            }
            case 8: {
                // The argument is only passed to Intrinsics.checkNotNullParameter. The event sent below carries nothing taken
                // from it.
                Intrinsics.checkNotNullParameter((VideoAdCount) obj, "it");
                // The holder is created and stored on first use, so later calls, including those
                // from case 15, post to the same holder's bus.
                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                // Listeners receive code 48 with null as the second constructor argument.
                eventBusHolder.bus.post(new EventMessage(48, null));
                return Unit.INSTANCE;
            }
            case 9: {
                ListCommentDTO listCommentDTO = (ListCommentDTO) obj;
                Intrinsics.checkNotNullParameter(listCommentDTO, "it");
                return CommentMapper.toCommentList(listCommentDTO);
            }
            case 10: {
                CommentResponseDTO commentResponseDTO = (CommentResponseDTO) obj;
                Intrinsics.checkNotNullParameter(commentResponseDTO, "it");
                // Only the nested comment is mapped; the rest of the response object is dropped.
                return CommentMapper.toComment(commentResponseDTO.getComment());
            }
            case 11:
                // There is no null check here: a null argument fails with NullPointerException
                // when unboxed, and a non-Integer fails the cast. For 404 the log line reads error
                // code: 404.
                Timber.d("error code: " + ((Integer) obj).intValue(), new Object[0]);
                return Unit.INSTANCE;
            // Cases 12, 14, 16 and 18 do nothing except pass the argument to Intrinsics.checkNotNullParameter before
            // returning Unit.INSTANCE.
            case 12:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Unit.INSTANCE;
            case 13: {
                QuestUserDTO questUserDTO = (QuestUserDTO) obj;
                Intrinsics.checkNotNullParameter(questUserDTO, "it");
                // The quest conversion uses DtoMappers from app.peep.mapper, a different class
                // from DtoMapperKt, which the user branches call.
                return DtoMappers.toQuestUser(questUserDTO);
            }
            case 14:
                // The cast precedes the check, so a non-null argument of another class throws
                // ClassCastException, while null passes the cast and fails the check. The builder
                // itself is left untouched.
                Intrinsics.checkNotNullParameter((ResultBuilder) obj, "$this$result");
                return Unit.INSTANCE;
            case 15: {
                // Any non-null object is accepted, since the argument is not cast; it is otherwise
                // ignored and the event posted carries code 33.
                Intrinsics.checkNotNullParameter(obj, "it");
                EventBusHolder eventBusHolder = EventBusHolder.instance;
                if (eventBusHolder == null) {
                    eventBusHolder = new EventBusHolder();
                    EventBusHolder.instance = eventBusHolder;
                }
                eventBusHolder.bus.post(new EventMessage(33, null));
                return Unit.INSTANCE;
            }
            case 16:
                Intrinsics.checkNotNullParameter((ResultBuilder) obj, "$this$result");
                return Unit.INSTANCE;
            case 17:
                // Same pattern as case 11 with a different prefix: an argument of 3 logs
                // ReadingFinishPresenter: 3, and null fails on unboxing.
                Timber.d("ReadingFinishPresenter: " + ((Integer) obj).intValue(), new Object[0]);
                return Unit.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter((ResultBuilder) obj, "$this$result");
                return Unit.INSTANCE;
            case 19:
                // Process.myPid() is the caller's own process id, so this ends the current
                // process; the argument is ignored and may be null.
                Process.killProcess(Process.myPid());
                return Unit.INSTANCE;
            case 20: {
                Throwable throwable = (Throwable) obj;
                // Timber.e with only a Throwable logs it at error level; no null check is made
                // first.
                Timber.e(throwable);
                return Unit.INSTANCE;
            }
            default: {
                Character character = (Character) obj;
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                Intrinsics.checkNotNullParameter(character, "it");
                // Turns one char into a String of length one, so 'x' gives "x". Null fails at the
                // check and a non-Character fails at the earlier cast.
                return String.valueOf(character.charValue());
            }
        }
    }

    // Members the Java callbacks call
    /** The shared logger a request's onErrorCode gets: it logs the failed request's code. */
    public static final ResultHandler logThrowable = LOG_ERROR_CODE;
}
