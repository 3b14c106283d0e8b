// Stand-in for the Google Mobile Ads SDK: a rewarded ad. Showing it calls the callback's a()
// (showed), c() (impression), the reward listener, then b() (dismissed).
package com.google.android.gms.ads.i;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.r;

public class b
{
    private l fullScreenContentCallback;

    public static void a(Context context, String adUnitId, f_2 request, c loadCallback)
    {
        o.load(context, () -> loadCallback.a(new b()), loadCallback::a);
    }

    public void a(l fullScreenContentCallback)
    {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void a(Activity activity, r rewardListener)
    {
        fullScreenContentCallback.a();
        fullScreenContentCallback.c();
        // Rewards and dismisses at once, without the user watching.
        rewardListener.a(new a_2(1, "reward"));
        fullScreenContentCallback.b();
    }
}
