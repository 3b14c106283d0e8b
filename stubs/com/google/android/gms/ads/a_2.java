// Stand-in for the Google Mobile Ads SDK (the ad service can't be had here): an ad error.
package com.google.android.gms.ads;

public class a_2
{
    public final int code;
    public final String message;

    public a_2(int code, String message)
    {
        this.code = code;
        this.message = message;
    }
}
