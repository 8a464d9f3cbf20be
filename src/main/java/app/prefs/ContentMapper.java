/*
 * Adapts a Kotlin one-argument function to the RxJava Function interface so it can be passed to
 * operators that expect one. apply hands its input straight to the wrapped function and casts the
 * result to the type that caseIndex selects. The cast does not change the value. A result of
 * another type throws ClassCastException inside apply, while a null result passes every cast.
 */
package app.prefs;

import java.util.ArrayList;

import app.model.StoryBundle;
import app.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;
import results.ApiResult;
import vn.braronex.app.peep.api.entity.Banner;
import vn.braronex.app.peep.api.entity.ChapterPreload;
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent;
import vn.braronex.app.peep.api.entity.Story;

public final class ContentMapper implements Function {
    public final Function1 function;
    public final int caseIndex;
    @Override
    public final Object apply(Object p0) {
        // Indices 0 to 11 each pick a type, and any other value falls to the StoryBundle cast.
        // Some indices share a type, such as 0 and 3 for Story, 1 and 5 for ChapterPreload, and 6
        // and 11 for ApiResult.
        switch (caseIndex) {
            case 0: {
                return (Story)function.invoke(p0);
            }
            case 1: {
                return (ChapterPreload)function.invoke(p0);
            }
            case 2: {
                return (ArrayList)function.invoke(p0);
            }
            case 3: {
                return (Story)function.invoke(p0);
            }
            case 4: {
                return (ChaptersUserRelatedContent)function.invoke(p0);
            }
            case 5: {
                return (ChapterPreload)function.invoke(p0);
            }
            case 6: {
                return (ApiResult)function.invoke(p0);
            }
            case 7: {
                return (String)function.invoke(p0);
            }
            case 8: {
                return (UserProfile)function.invoke(p0);
            }
            case 9: {
                return (Banner)function.invoke(p0);
            }
            case 10: {
                return (Unit)function.invoke(p0);
            }
            case 11: {
                return (ApiResult)function.invoke(p0);
            }
            default: {
                return (StoryBundle)function.invoke(p0);
            }
        }
    }

    /**
     * Both fields are fixed at construction. apply calls function without a null check.
     */
    public ContentMapper(Function1 function, int caseIndex) {
        this.function = function;
        this.caseIndex = caseIndex;
    }
}
