/*
 * Stand-in for MoPub (com.mopub:mopub-sdk): not the real SDK;
 * the error codes the app names.
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    EXPIRED
}
