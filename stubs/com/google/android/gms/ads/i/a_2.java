// Stand-in for the Google Mobile Ads SDK: a reward item.
package com.google.android.gms.ads.i;

public class a_2
{
    public final int amount;
    public final String type;

    public a_2(int amount, String type)
    {
        this.amount = amount;
        this.type = type;
    }
}
