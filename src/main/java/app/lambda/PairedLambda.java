/*
 * Wraps one of two deferred actions behind a no-argument function: tag 0 reads a value from a
 * tagged kotlinx.serialization decoder, and any other tag shows a photo view and its loading
 * layout and hides the error layout. The constructor stores up to three captured objects, and
 * invoke casts them to the types the chosen branch expects.
 */
package app.lambda;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Objects;

import kotlinx.serialization.internal.TaggedDecoder;

import vn.braronex.app.peep.screen.story.comic.reading.ComicAdapter;

/** No-argument function holding three captured values; {@code tag} selects which body {@link #invoke} runs. */
public final class PairedLambda implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;

    public PairedLambda(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                {
                    TaggedDecoder loader = (TaggedDecoder) first;
                    kotlinx.serialization.DeserializationStrategy item = (kotlinx.serialization.DeserializationStrategy) second;
                    Object result;
                    // Yields null only when the strategy's descriptor is non-nullable and the
                    // decoder reports no not-null mark; every other case decodes a value.
                    if (!item.getDescriptor().isNullable() && !loader.decodeNotNullMark()) {
                        result = null;
                    } else {
                        Objects.requireNonNull(loader);
                        result = loader.decodeSerializableValue(item);
                    }
                    return result;
                }
            // Every tag other than 0 runs this branch, which uses all three captured objects.
            default:
                {
                    PhotoView photoView = (PhotoView) first;
                    View layoutLoading = (View) second;
                    View layoutError = (View) third;
                    app.imageload.ViewUtils.show(photoView);
                    app.imageload.ViewUtils.show(layoutLoading);
                    app.imageload.ViewUtils.hide(layoutError);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
