// Stand-in for the Google Mobile Ads SDK: the native ad options and their builder.
package com.google.android.gms.ads.b;

import com.google.android.gms.ads.w;

public class d
{
    public final w videoOptions;

    d(w videoOptions)
    {
        this.videoOptions = videoOptions;
    }

    public static class a_2
    {
        private w videoOptions;

        public a_2 a(w videoOptions)
        {
            this.videoOptions = videoOptions;
            return this;
        }

        public d a()
        {
            return new d(videoOptions);
        }
    }
}
