// Stand-in for the Google Mobile Ads SDK: the request configuration and its builder.
package com.google.android.gms.ads;

public class q
{
    /** The tag for child-directed treatment; -1 while unspecified. */
    public final int tagForChildDirectedTreatment;

    q(int tagForChildDirectedTreatment)
    {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    public a_2 e()
    {
        return new a_2().a(tagForChildDirectedTreatment);
    }

    public static class a_2
    {
        private int tagForChildDirectedTreatment = -1;

        public a_2 a(int tag)
        {
            // Unlike the SDK, any value is stored.
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public q a()
        {
            return new q(tagForChildDirectedTreatment);
        }
    }
}
