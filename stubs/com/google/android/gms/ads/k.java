// Stand-in for the Google Mobile Ads SDK: a native ad's media content, a still image without video.
package com.google.android.gms.ads;

public class k
{
    private final v videoController = new v();

    /** The aspect ratio. */
    public float a()
    {
        return 16f / 9f;
    }

    /** The duration in seconds. */
    public float b()
    {
        return 0f;
    }

    public v c()
    {
        return videoController;
    }

    /** Whether there is video content. */
    public boolean d()
    {
        return false;
    }
}
