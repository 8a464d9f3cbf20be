/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * the kinds of creative.
 */
package com.five_corp.ad;

public enum CreativeType {
    NOT_LOADED,
    MOVIE,
    IMAGE
}
