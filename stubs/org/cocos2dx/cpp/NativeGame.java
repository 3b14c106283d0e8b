// Stand-in for the game's C++ side, which is not in this source set: it keeps the last value of
// each call that the Java side makes to it, where a run can read it, and logs it.
package org.cocos2dx.cpp;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeGame
{
    public static final Map<String, Object> told = new ConcurrentHashMap<>();

    static void tell(String call, Object value)
    {
        told.put(call, value);
        Log.i("NativeGame", call + " " + value);
    }
}
