// Stand-in for the Google Mobile Ads SDK: the initialization listener.
package com.google.android.gms.ads.e;

public interface c
{
    void a(b initializationStatus);
}
