package app.action;

import vn.braronex.app.peep.api.entity.SeriesListItem;

/** A list of the stories of a series; a tapped item goes to listener. */
public class SeriesItemAdapter {
    public interface Listener {
        void onItemClick(SeriesListItem item);
    }

    public Listener listener;
}
