/*
 * Function1 that, whatever argument it gets, saves a bitmap through the shared ImageSaver. If
 * saving leaves both of that saver's URIs set, it asks the presenter's view to share the image
 * along with shareUrl. The ImageSaver singleton is created lazily before each access.
 */
package app.chapter.actions;

import android.graphics.Bitmap;
import android.net.Uri;

import app.listener.ImageSaver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShareImageTask implements Function1 {
    public final Bitmap bitmap;
    public final String title;
    public final NovelReadingPresenter presenter;
    public final boolean sensitiveMode;
    public final String shareUrl;

    public ShareImageTask(Bitmap bitmap2, String str, NovelReadingPresenter novelReadingPresenter, boolean z, String str2) {
        this.bitmap = bitmap2;
        this.title = str;
        this.presenter = novelReadingPresenter;
        this.sensitiveMode = z;
        this.shareUrl = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        if (ImageSaver.instance == null) {
            ImageSaver.instance = new ImageSaver();
        }
        ImageSaver saver = ImageSaver.instance;
        // The URIs are read from the same singleton right after saveBitmap, so they reflect
        // whatever state that call left.
        saver.saveBitmap(this.bitmap, this.title, this.presenter.context, this.sensitiveMode);
        if (ImageSaver.instance == null) {
            ImageSaver.instance = new ImageSaver();
        }
        ImageSaver contentSaver = ImageSaver.instance;
        Uri contentUri = contentSaver.secondaryUri;
        if (ImageSaver.instance == null) {
            ImageSaver.instance = new ImageSaver();
        }
        ImageSaver fileSaver = ImageSaver.instance;
        Uri fileUri = fileSaver.primaryUri;
        // Sharing needs both URIs. If either is null, or the view is null, nothing is shared and
        // Unit is still returned.
        if (contentUri != null && fileUri != null) {
            NovelReadingView view = (NovelReadingView) this.presenter.view;
            if (view != null) {
                view.shareImage(this.shareUrl, contentUri, fileUri);
            }
        }
        return Unit.INSTANCE;
    }
}
