/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * the callbacks of an ad.
 */
package com.five_corp.ad;

/**
 * Lists the FiveAd ad callbacks; ErrorCode.toInt returns the number each constant was built with,
 * so NO_AD gives 2.
 */
public interface FiveAdListener {
    void onFiveAdLoad(FiveAdInterface ad);

    void onFiveAdError(FiveAdInterface ad, ErrorCode errorCode);

    void onFiveAdClick(FiveAdInterface ad);

    void onFiveAdClose(FiveAdInterface ad);

    void onFiveAdStart(FiveAdInterface ad);

    void onFiveAdPause(FiveAdInterface ad);

    void onFiveAdResume(FiveAdInterface ad);

    void onFiveAdViewThrough(FiveAdInterface ad);

    void onFiveAdReplay(FiveAdInterface ad);

    void onFiveAdImpressionImage(FiveAdInterface ad);

    void onFiveAdStall(FiveAdInterface ad);

    void onFiveAdRecover(FiveAdInterface ad);

    enum ErrorCode {
        NETWORK_ERROR(1),
        NO_AD(2),
        INTERNAL_ERROR(3);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }
}
