// Stand-in for the Google Mobile Ads SDK: the banner view. A loaded banner is a plain solid bar at
// the size's height with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout
{
    private g_2 adSize;
    private c_2 adListener = new c_2() {};

    public i_2(Context context)
    {
        super(context);
    }

    public void setAdSize(g_2 adSize)
    {
        this.adSize = adSize;
    }

    /** The stand-in serves every ad unit alike. */
    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(c_2 adListener)
    {
        this.adListener = adListener;
    }

    public void a(f_2 request)
    {
        // No ad unit id is needed here; the SDK's banner throws without one.
        o.load(getContext(), () ->
        {
            if (getChildCount() == 0)
            {
                float density = getResources().getDisplayMetrics().density;
                TextView bar = new TextView(getContext());
                bar.setText("Ad");
                bar.setGravity(Gravity.CENTER);
                bar.setTextColor(Color.WHITE);
                bar.setBackgroundColor(0xFF1565C0);
                addView(bar, new LayoutParams((int) (adSize.widthDp * density), (int) (adSize.heightDp * density)));
            }
            adListener.a();
        }, adListener::a);
    }
}
