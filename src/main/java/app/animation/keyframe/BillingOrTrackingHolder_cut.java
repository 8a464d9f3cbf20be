// Library-only branches and imports cut from BillingOrTrackingHolder.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
            default: {
                this.payload = qa.g_2.g;
            }

    public synchronized void insertTrackUrl(t3.c_2 trackUrl) {
        ContentValues values = new ContentValues();
        values.put("id", trackUrl.a);
        values.put("url", trackUrl.b);
        // The boolean is stored as 1 or 0.
        values.put("replaceholder", Integer.valueOf(trackUrl.c ? 1 : 0));
        values.put("retry", trackUrl.d);
        h3.c_2.e(((Context)this.payload), "trackurl", values);
    }


