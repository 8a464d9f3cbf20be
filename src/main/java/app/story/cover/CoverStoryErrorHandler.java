/*
 * Error callbacks that receive an Integer code and a String message; the variant picks one of four
 * behaviours. Codes 1 and 408 dismiss the progress and other codes show the message. Variant 0
 * also refreshes the chapters afterwards, whatever the code. Variants 1 and 3, and any other
 * value, hide loading first. Variant 2 also stays silent on code 204. Each view call reads
 * presenter.view afresh and is skipped when it is null.
 */
package app.story.cover;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import vn.braronex.app.peep.screen.story.base.cover.StoryCoverPresenter;

/** Error callbacks taking a code and a message; codes 1 and 408 dismiss the progress instead of showing the message. */
public final class CoverStoryErrorHandler implements Function2 {
    public final int variant;
    public final StoryCoverPresenter presenter;

    public CoverStoryErrorHandler(StoryCoverPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Unboxing throws NullPointerException if the code arrives as null. The message is
                // passed on as given, null included.
                int intValue = ((Integer) obj).intValue();
                String message = (String) obj2;
                if (intValue == 1 || intValue == 408) {
                    StoryCoverView storyCoverView = (StoryCoverView) this.presenter.view;
                    if (storyCoverView != null) {
                        storyCoverView.dismissProgress();
                    }
                } else {
                    StoryCoverView storyCoverView2 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView2 != null) {
                        storyCoverView2.showMessage(message);
                    }
                }
                // This sits after both branches, so the chapters are refreshed for codes 1 and 408
                // as well as for shown messages.
                StoryCoverView storyCoverView3 = (StoryCoverView) this.presenter.view;
                if (storyCoverView3 != null) {
                    storyCoverView3.refreshChapters();
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) obj).intValue();
                String message2 = (String) obj2;
                // Loading is hidden before the code is checked, so it goes away even when only the
                // progress is dismissed.
                StoryCoverView storyCoverView4 = (StoryCoverView) this.presenter.view;
                if (storyCoverView4 != null) {
                    storyCoverView4.hideLoading();
                }
                if (intValue2 == 1 || intValue2 == 408) {
                    StoryCoverView storyCoverView5 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView5 != null) {
                        storyCoverView5.dismissProgress();
                    }
                } else {
                    StoryCoverView storyCoverView6 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView6 != null) {
                        storyCoverView6.showMessage(message2);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                int intValue3 = ((Integer) obj).intValue();
                String message3 = (String) obj2;
                // Example: code 204 passes this test but fails the next one, so nothing is shown
                // or dismissed. Code 500 shows message3, and code 408 goes to the else branch and
                // dismisses the progress. This variant never hides loading itself.
                if (intValue3 != 1 && intValue3 != 408) {
                    if (intValue3 != 204) {
                        StoryCoverView storyCoverView7 = (StoryCoverView) this.presenter.view;
                        if (storyCoverView7 != null) {
                            storyCoverView7.showMessage(message3);
                        }
                    }
                } else {
                    StoryCoverView storyCoverView8 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView8 != null) {
                        storyCoverView8.dismissProgress();
                    }
                }
                return Unit.INSTANCE;
            // Does the same steps as variant 1: hide loading, then dismiss or show the message
            // depending on the code.
            case 3:
                int intValue4 = ((Integer) obj).intValue();
                String message4 = (String) obj2;
                StoryCoverView storyCoverView9 = (StoryCoverView) this.presenter.view;
                if (storyCoverView9 != null) {
                    storyCoverView9.hideLoading();
                }
                if (intValue4 == 1 || intValue4 == 408) {
                    StoryCoverView storyCoverView10 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView10 != null) {
                        storyCoverView10.dismissProgress();
                    }
                } else {
                    StoryCoverView storyCoverView11 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView11 != null) {
                        storyCoverView11.showMessage(message4);
                    }
                }
                return Unit.INSTANCE;
            // Every variant number from 4 up, and any negative one, takes this path, which matches
            // variants 1 and 3 step for step.
            default:
                int intValue5 = ((Integer) obj).intValue();
                String message5 = (String) obj2;
                StoryCoverView storyCoverView12 = (StoryCoverView) this.presenter.view;
                if (storyCoverView12 != null) {
                    storyCoverView12.hideLoading();
                }
                if (intValue5 == 1 || intValue5 == 408) {
                    StoryCoverView storyCoverView13 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView13 != null) {
                        storyCoverView13.dismissProgress();
                    }
                } else {
                    StoryCoverView storyCoverView14 = (StoryCoverView) this.presenter.view;
                    if (storyCoverView14 != null) {
                        storyCoverView14.showMessage(message5);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
