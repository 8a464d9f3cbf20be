/*
 * Body of an Anko doAsync block. It saves the bitmap with its text through the shared ImageSaver.
 * It then reads the saver's secondaryUri and primaryUri. When both are set and the reader view
 * exists, it hands them and the share URL to the view's story-share call.
 */
package reader;

import android.graphics.Bitmap;
import android.net.Uri;

import app.listener.ImageSaver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoAsyncContext;

import kotlin.Unit;

public final class ShareAction implements Function1 {

    public final String shareUrl;
    public final String text;
    public final Bitmap image;
    public final boolean flag;
    public final ReadingPresenter presenter;

    public ShareAction(Bitmap image, String text, ReadingPresenter presenter, boolean flag, String shareUrl) {
        this.image = image;
        this.text = text;
        this.presenter = presenter;
        this.flag = flag;
        this.shareUrl = shareUrl;
    }

    @Override
    public final Object invoke(Object o) {

        // The argument must be the AnkoAsyncContext receiver, or the cast throws.
        Intrinsics.checkNotNullParameter((AnkoAsyncContext) o, "$this$doAsync");

        // the shared saver is created on first use
        if (ImageSaver.instance == null) {
            ImageSaver.instance = new ImageSaver();
        }
        ImageSaver saver = ImageSaver.instance;
        Intrinsics.checkNotNull(saver);
        // The URIs below are read only after saveBitmap has returned.
        saver.saveBitmap(image, text, presenter.context, flag);
        // shareUrl must not be null, and the check throws before any URI is read.
        Intrinsics.checkNotNullParameter(shareUrl, "shareUrl");
        // Each read goes through ImageSaver.instance, creating a saver if the shared one is null.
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
        ReaderView view;
        // If either URI is null or there is no view, nothing is shared and no error is raised.
        if (secondaryUri != null && primaryUri != null && (view = (ReaderView) presenter.view) != null) {
            view.shareToInstagramStory(shareUrl, secondaryUri, primaryUri);
        }

        return Unit.INSTANCE;
    }

}
