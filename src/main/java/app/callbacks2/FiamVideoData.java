package app.callbacks2;

/** What an in-app video message links to: its action url, or null for none. */
public final class FiamVideoData {
    public String actionUrl;
}
