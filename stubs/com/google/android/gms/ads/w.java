// Stand-in for the Google Mobile Ads SDK: the video options and their builder.
package com.google.android.gms.ads;

public class w
{
    public final boolean startMuted;

    w(boolean startMuted)
    {
        this.startMuted = startMuted;
    }

    public static class a_2
    {
        private boolean startMuted = true;

        public a_2 a(boolean startMuted)
        {
            this.startMuted = startMuted;
            return this;
        }

        public w a()
        {
            return new w(startMuted);
        }
    }
}
