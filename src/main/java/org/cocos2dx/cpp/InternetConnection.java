package org.cocos2dx.cpp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells from the active network whether the device is online.
 */
public class InternetConnection
{
	public boolean isConnectedToInternet(Context context)
	{
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
		// No active network, or one not yet connected, counts as offline.
		return activeNetwork != null && activeNetwork.isConnected();
	}
}
