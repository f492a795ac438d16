// Stand-in for the mobile ads SDK's banner view, which no registry here serves: a plain View that
// keeps its unit id and size, each settable once as in the SDK; loadAd asks no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View, unlike the SDK's AdView, which is a ViewGroup that hosts the ad content.
 */
public class AdView extends View
{
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
        if (this.adUnitId != null) { throw new IllegalStateException("The ad unit ID can only be set once"); }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setAdSize(AdSize adSize)
    {
        if (this.adSize != null) { throw new IllegalStateException("The ad size can only be set once"); }
        this.adSize = adSize;
    }

    public AdSize getAdSize() { return adSize; }

    public void loadAd(AdRequest request) { }
}
