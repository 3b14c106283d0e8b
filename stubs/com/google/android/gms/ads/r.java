// Stand-in for the Google Mobile Ads SDK: the earned-reward listener.
package com.google.android.gms.ads;

public interface r
{
    void a(com.google.android.gms.ads.i.a_2 rewardItem);
}
