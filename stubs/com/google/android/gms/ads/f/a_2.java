// Stand-in for the Google Mobile Ads SDK: an interstitial ad. Showing it calls the callback's a()
// (showed), c() (impression), then b() (dismissed).
package com.google.android.gms.ads.f;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.o;

public class a_2
{
    private l fullScreenContentCallback;

    public static void a(Context context, String adUnitId, f_2 request, b loadCallback)
    {
        o.load(context, () -> loadCallback.a(new a_2()), loadCallback::a);
    }

    public void a(l fullScreenContentCallback)
    {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void a(Activity activity)
    {
        fullScreenContentCallback.a();
        fullScreenContentCallback.c();
        // Dismisses at once, not on the user's close.
        fullScreenContentCallback.b();
    }
}
