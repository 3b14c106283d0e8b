// Stand-in for the Google Mobile Ads SDK: the video options and their builder. The stand-in plays
// no video, so nothing reads them.
package com.google.android.gms.ads;

public class w
{
    public static class a_2
    {
        /**
         * The SDK keeps this; here ignored.
         */
        public a_2 a(boolean startMuted)
        {
            return this;
        }

        public w a()
        {
            return new w();
        }
    }
}
