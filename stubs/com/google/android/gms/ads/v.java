// Stand-in for the Google Mobile Ads SDK: the video controller. The stand-in plays no video, so the
// lifecycle callbacks are never called.
package com.google.android.gms.ads;

public class v
{
    public void a(a_2 videoLifecycleCallbacks)
    {
    }

    public abstract static class a_2
    {
        public void a() {}
        public void a(boolean isMuted) {}
        public void b() {}
        public void c() {}
        public void d() {}
    }
}
