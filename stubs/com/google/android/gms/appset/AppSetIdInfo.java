/*
 * Stand-in for Google Play services App Set (com.google.android.gms:play-services-appset): not the
 * real SDK; only the result type the app names (it reads none of its members). No app set id is
 * handed out in this build.
 */
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
