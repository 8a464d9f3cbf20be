/*
 * Saves a bitmap through the ImageSaver singleton and, when the save leaves both URIs set, hands
 * them with the share URL to the view's Instagram share. It runs as an Anko doAsync block, so the
 * work happens off the caller's thread. The URIs are read from the saver only after saveBitmap
 * returns. If either is null, nothing is shared.
 */
package app.draralio;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoAsyncContext;

import app.listener.ImageSaver;
import app.mvp.BasePresenter;

public final class ShareImageTask implements Function1 {

    public final Bitmap bitmap;
    public final String caption;
    public final ReadingScreenPresenter presenter;
    /**
     * Passed unchanged to saveBitmap.
     */
    public final boolean flag;
    public final String url;

    public ShareImageTask(Bitmap bitmap, String str, ReadingScreenPresenter presenter, boolean flag, String url) {
        this.bitmap = bitmap;
        this.caption = str;
        this.presenter = presenter;
        this.flag = flag;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = this.bitmap;
        String caption = this.caption;
        BasePresenter presenter = this.presenter;
        boolean flag = this.flag;
        String url = this.url;
        // The receiver is only null-checked. Its cast requires the task to run inside doAsync.
        Intrinsics.checkNotNullParameter((AnkoAsyncContext) obj, "$this$doAsync");
        // The singleton is created lazily. Each later read repeats the same check, so all three
        // reads get the same saver unless another thread replaces the field.
        if (ImageSaver.instance == null) {
            ImageSaver.instance = new ImageSaver();
        }
        ImageSaver saver = ImageSaver.instance;
        Intrinsics.checkNotNull(saver);
        // Uses the presenter's context. The results are read from the saver's fields, not from a
        // return value.
        saver.saveBitmap(bitmap, caption, presenter.context, flag);
        // Throws if url is null, but only after the bitmap has already been saved.
        Intrinsics.checkNotNullParameter(url, "shareUrl");
        if (ImageSaver.instance == null) {
            ImageSaver.instance = new ImageSaver();
        }
        ImageSaver secondarySaver = ImageSaver.instance;
        Intrinsics.checkNotNull(secondarySaver);
        Uri secondaryUri = secondarySaver.secondaryUri;
        if (ImageSaver.instance == null) {
            ImageSaver.instance = new ImageSaver();
        }
        ImageSaver primarySaver = ImageSaver.instance;
        Intrinsics.checkNotNull(primarySaver);
        Uri primaryUri = primarySaver.primaryUri;
        // Shares only when both URIs are non-null. The view call is also skipped when no view is
        // attached.
        if (!(secondaryUri == null || primaryUri == null)) {
            BranchReadingFinishView branchReadingFinishView = (BranchReadingFinishView) presenter.view;
            if (branchReadingFinishView != null) {
                branchReadingFinishView.shareToInstagram(url, secondaryUri, primaryUri);
            }
        }
        return Unit.INSTANCE;
    }
}
