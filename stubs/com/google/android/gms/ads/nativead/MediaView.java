// Stand-in for the Google Mobile Ads SDK: the view of a native ad's media, a solid grey area.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.k;

public class MediaView extends FrameLayout
{
    public MediaView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setMediaContent(k mediaContent)
    {
        // Only paints grey; the SDK shows the media.
        setBackgroundColor(0xFF9E9E9E);
    }
}
