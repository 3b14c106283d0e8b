// Stand-in for the Google Mobile Ads SDK: the initialization status.
package com.google.android.gms.ads.e;

public class b
{
}
