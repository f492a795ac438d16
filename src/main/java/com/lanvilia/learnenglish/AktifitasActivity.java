/*
 * Supplies the banner and interstitial ad unit ids as fixed strings; each call returns the same
 * literal and keeps no state.
 */
package com.lanvilia.learnenglish;

/**
 * Holds the ad unit ids that MenuActivity reads; these are the ads SDK's published test units.
 */
public class AktifitasActivity
{
    public String getBanner()
    {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    public String getInterstisial()
    {
        return "ca-app-pub-3940256099942544/1033173712";
    }
}
