/*
 * Holds the preference key that stores the required scan count.
 */
package com.garvarel.lock;

public class Constant {

	public static String SETTING_ANIMATION_COUNTER = "counter";

}
