package app.util.refcount;

/**
 * A list of items read by position.
 */
public interface ItemSource {
    Object getItem(int index);

    int getItemsCount();
}
