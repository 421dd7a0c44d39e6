// Stand-in for Unity's player: the engine is not here, so each message meant for the game is
// logged (object, method, value) to show what reached it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String value) {
        Log.i("Unity", gameObject + " " + method + " " + value);
    }
}
