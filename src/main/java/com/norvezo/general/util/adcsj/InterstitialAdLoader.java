/*
 * loadAd ignores the entry it is given and calls showAd at once, and showAd performs no work.
 */
package com.norvezo.general.util.adcsj;

import android.app.Activity;

import com.norvezo.general.entity.AdInfoDetailEntry;

public class InterstitialAdLoader {
    public InterstitialAdLoader(Activity activity, int adPosition) {

    }

    public void loadAd(AdInfoDetailEntry AdBean) {
        showAd();
    }

    public void showAd() {

    }
}
