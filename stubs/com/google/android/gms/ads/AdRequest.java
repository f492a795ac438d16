// Stand-in for the mobile ads SDK's AdRequest, which no registry here serves: a request that its
// Builder makes; no ad network is asked.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public Builder addTestDevice(String deviceId)
        {
            // Ignores deviceId, which the SDK's Builder records.
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
