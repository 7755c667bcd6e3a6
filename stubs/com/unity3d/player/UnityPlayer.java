package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player class (the Unity engine is not here): only the activity that
 * Unity runs the game in, set by the host.
 */
public class UnityPlayer {
	/**
	 * Nothing here assigns it, so it stays null until the host sets it. Unity's own player sets it
	 * itself.
	 */
	public static Activity currentActivity;
}
