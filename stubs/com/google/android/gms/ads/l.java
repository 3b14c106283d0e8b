// Stand-in for the Google Mobile Ads SDK: the full-screen content callback; a() showed,
// a(a_2) failed to show, b() dismissed, c() impression.
package com.google.android.gms.ads;

public abstract class l
{
    public void a() {}
    public void a(a_2 adError) {}
    public void b() {}
    public void c() {}
}
