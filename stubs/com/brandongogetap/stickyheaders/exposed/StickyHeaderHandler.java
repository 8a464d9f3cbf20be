/*
 * Stand-in for StickyHeaders (com.brandongogetap:stickyheaders): not the real SDK; the type the
 * adapter given to StickyLayoutManager implements.
 */
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
