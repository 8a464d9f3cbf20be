/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): not the real
 * SDK; only the type the app imports (it reads the link through PendingDynamicLinkData.getLink).
 */
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
}
