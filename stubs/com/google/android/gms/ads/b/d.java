// Stand-in for the Google Mobile Ads SDK: the native ad options and their builder. The stand-in
// plays no video, so nothing reads them.
package com.google.android.gms.ads.b;

import com.google.android.gms.ads.w;

public class d
{
    public static class a_2
    {
        public a_2 a(w videoOptions)
        {
            return this;
        }

        public d a()
        {
            return new d();
        }
    }
}
