// Stand-in for the mobile ads SDK's AdListener, which no registry here serves: the callbacks that
// MenuActivity overrides, doing nothing in the base.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdFailedToLoad(int errorCode) { }

    public void onAdLeftApplication() { }

    public void onAdOpened() { }

    public void onAdLoaded() { }

    public void onAdImpression() { }

    public void onAdClosed() { }

    public void onAdClicked() { }
}
