// Stand-in for the Google Mobile Ads SDK: the interstitial's load callback.
package com.google.android.gms.ads.f;

import com.google.android.gms.ads.m;

public abstract class b
{
    public abstract void a(a_2 interstitialAd);

    public abstract void a(m loadAdError);
}
