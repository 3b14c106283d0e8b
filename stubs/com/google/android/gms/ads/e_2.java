// Stand-in for the Google Mobile Ads SDK: the native ad loader and its builder.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Answers a native ad load on the main thread and ignores the ad unit id and options, which the
 * SDK's loader applies.
 */
public class e_2
{
    private final a_2 builder;

    e_2(a_2 builder)
    {
        this.builder = builder;
    }

    public void a(f_2 request)
    {
        o.load(builder.context, () -> builder.nativeAdListener.a(new com.google.android.gms.ads.nativead.b()),
                builder.adListener::a);
    }

    public static class a_2
    {
        final Context context;
        com.google.android.gms.ads.nativead.b.c nativeAdListener;
        c_2 adListener = new c_2() {};

        public a_2(Context context, String adUnitId)
        {
            this.context = context;
        }

        public a_2 a(com.google.android.gms.ads.nativead.b.c nativeAdListener)
        {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        public a_2 a(c_2 adListener)
        {
            this.adListener = adListener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.b.d nativeAdOptions)
        {
            return this;
        }

        public e_2 a()
        {
            return new e_2(this);
        }
    }
}
