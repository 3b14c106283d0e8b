// Stand-in for the Google Mobile Ads SDK: the ad listener; a() loaded, a(m) failed to load.
package com.google.android.gms.ads;

public abstract class c_2
{
    public void a() {}
    public void a(m loadAdError) {}
    public void b() {}
    public void c() {}
    public void d() {}
    public void e() {}
}
