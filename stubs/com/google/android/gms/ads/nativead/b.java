// Stand-in for the Google Mobile Ads SDK: a native ad with plain placeholder assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.k;

public class b
{
    private final k mediaContent = new k();

    /** Headline. */
    public String a()
    {
        return "Stand-in native ad";
    }

    /** Body. */
    public String b()
    {
        return "A placeholder ad from the ads stand-in.";
    }

    /** Icon. */
    public a_2 c()
    {
        return new a_2();
    }

    /** Call to action. */
    public String d()
    {
        return "Install";
    }

    /** Advertiser. */
    public String e()
    {
        return "Stand-in advertiser";
    }

    /** Star rating. */
    public Double f()
    {
        // Every asset is set here; the SDK returns null for any an ad lacks.
        return 4.5;
    }

    /** Store. */
    public String g()
    {
        return "Store";
    }

    /** Price. */
    public String h()
    {
        return "Free";
    }

    /** Destroys the ad; the stand-in holds nothing to release. */
    public void i()
    {
    }

    public k j()
    {
        return mediaContent;
    }

    /** An image asset: a solid green square. */
    public static class a_2
    {
        public Drawable a()
        {
            ColorDrawable icon = new ColorDrawable(0xFF2E7D32);
            icon.setBounds(0, 0, 40, 40);
            return icon;
        }
    }

    /** Told when a native ad has loaded. */
    public interface c
    {
        void a(b nativeAd);
    }
}
