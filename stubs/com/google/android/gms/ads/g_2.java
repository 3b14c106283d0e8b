// Stand-in for the Google Mobile Ads SDK: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class g_2
{
    final int widthDp;
    final int heightDp;

    g_2(int widthDp, int heightDp)
    {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The banner for the given width: a plain fixed banner height of 50 dp. */
    public static g_2 a(Context context, int widthDp)
    {
        return new g_2(widthDp, 50);
    }
}
