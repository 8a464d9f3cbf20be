/*
 * Stand-in for StickyHeaders (com.brandongogetap:stickyheaders): not the real SDK; a vertical
 * LinearLayoutManager with the constructor and the call the app uses. Headers scroll with the list
 * (they do not stick).
 */
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public class StickyLayoutManager extends LinearLayoutManager {
    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
    }

    public void elevateHeaders(boolean elevateHeaders) {
    }
}
