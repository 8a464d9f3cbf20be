/*
 * Looks up a resource encoder by data class from an ordered list of class and encoder pairs. The
 * lookup locks on the registry instance.
 */
package app.glide.registry;

import com.bumptech.glide.load.ResourceEncoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoders {
    public final List<EncoderEntry<?>> entries = new ArrayList();

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> cls) {
        for (EncoderEntry<?> encoderEntry : this.entries) {
            // The first entry whose class is the requested class or a supertype of it wins, so
            // registration order decides between overlapping entries; an Object entry listed first
            // would shadow all later ones.
            if (encoderEntry.dataClass.isAssignableFrom(cls)) {
                return (ResourceEncoder<Z>) encoderEntry.encoder;
            }
        }
        // Null means no entry accepts the class.
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> cls, @NonNull ResourceEncoder<T> encoder) {
            this.dataClass = cls;
            this.encoder = encoder;
        }
    }
}
