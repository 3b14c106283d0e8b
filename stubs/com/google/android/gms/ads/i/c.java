// Stand-in for the Google Mobile Ads SDK: the rewarded ad's load callback.
package com.google.android.gms.ads.i;

import com.google.android.gms.ads.m;

public abstract class c
{
    public abstract void a(b rewardedAd);

    public abstract void a(m loadAdError);
}
