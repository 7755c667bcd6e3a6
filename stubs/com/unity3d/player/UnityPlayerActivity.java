package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's activity that the game runs in (the Unity engine is not here): the app's
 * launcher, which a tap on a notification opens.
 */
public class UnityPlayerActivity extends Activity {
}
