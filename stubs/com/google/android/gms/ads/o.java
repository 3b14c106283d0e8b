// Stand-in for the Google Mobile Ads SDK: the mobile ads entry. No ad service is reached: a load
// succeeds while the device has a connected active network and fails with a network error otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class o
{
    private static q requestConfiguration = new q.a_2().a();

    public static void a(Context context, com.google.android.gms.ads.e.c listener)
    {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new com.google.android.gms.ads.e.b()));
    }

    public static q a()
    {
        return requestConfiguration;
    }

    public static void a(q configuration)
    {
        requestConfiguration = configuration;
    }

    /** Answers a load later on the main thread, never inside the call, as the network then is. */
    public static void load(Context context, Runnable loaded, Consumer<m> failed)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // Online loads always succeed here, unlike the SDK, which can still fail online.
            if (network != null && network.isConnected()) loaded.run();
            else failed.accept(new m(2, "Network error"));
        });
    }
}
