package app.prefs;

import java.util.ArrayList;
import java.util.List;

import app.model.ChapterAccess;
import app.model.ChapterFetchResult;
import app.model.ChapterFlags;
import app.model.ChapterItem;
import app.model.ChapterPayload;
import app.model.ChapterSummary;
import app.model.ChapterUpdateResult;
import app.model.DeferredResponse;
import app.model.Toggle;
import app.model.UserProfile;

import vn.braronex.app.peep.api.entity.DetailedChapter;
import vn.braronex.app.peep.api.entity.Story;

import dj.l_2;
import ej.i_2;
import ph.e_2;
import qi.j_2;

/**
 * Applies the l_2 held in type to the argument, then casts the result to the type that caseIndex
 * selects. A result of the wrong class throws ClassCastException, and a null result is returned as
 * null.
 */
public final class ChapterMapper implements e_2 {
    // selects which result type apply casts to
    public final int caseIndex;
    public final l_2 type;

    /**
     * caseIndex is not range-checked. Values 0 to 28 pick a case, and all others, negatives
     * included, reach the default UserProfile cast.
     */
    public ChapterMapper(l_2 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.type = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch calls i_2.f with the argument and the label "p0" before invoke, then casts.
        // The branches differ only in the target type.
        switch (this.caseIndex) {
            case 0: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 1: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (Toggle) function.invoke(obj);
            }
            case 2: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 3: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            case 4: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 5: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 6: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 7: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (Story) function.invoke(obj);
            }
            case 8: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterAccess) function.invoke(obj);
            }
            case 9: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (Story) function.invoke(obj);
            }
            case 10: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterSummary) function.invoke(obj);
            }
            case 11: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 12: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterPayload) function.invoke(obj);
            }
            // The result is cast to j_2 itself, so any j_2 passes regardless of what it holds.
            case 13: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (j_2) function.invoke(obj);
            }
            case 14: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (DeferredResponse) function.invoke(obj);
            }
            case 15: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            // Only an ArrayList passes this case. Other List implementations fail here but pass
            // the List cases.
            case 16: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ArrayList) function.invoke(obj);
            }
            // Cases 5, 17, 21 and 24 all cast to DetailedChapter.
            case 17: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 18: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 19: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 20: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterItem) function.invoke(obj);
            }
            case 21: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 22: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterFlags) function.invoke(obj);
            }
            case 23: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 24: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (DetailedChapter) function.invoke(obj);
            }
            case 25: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            case 26: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterFetchResult) function.invoke(obj);
            }
            // Cases 3, 25, 27 and 28 all cast to ChapterUpdateResult, while 26 between them
            // expects ChapterFetchResult.
            case 27: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            case 28: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (ChapterUpdateResult) function.invoke(obj);
            }
            // Reached by index 29 and by any index outside 0 to 28.
            default: {
                l_2 function = this.type;
                i_2.f(obj, "p0");
                return (UserProfile) function.invoke(obj);
            }
        }
    }
}
