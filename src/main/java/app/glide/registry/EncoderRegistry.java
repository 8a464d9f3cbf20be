/*
 * Holds a list of data-class and encoder pairs, with each encoder bound to the class it writes.
 */
package app.glide.registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList();

    /**
     * Generic typing ties the encoder to the same data class it is registered for.
     */
    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(@NonNull Class<T> cls, @NonNull Encoder<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }
    }
}
