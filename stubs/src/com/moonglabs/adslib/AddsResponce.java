/*
 * Stand-in for the ad network library, which can't be had: the listener that the game's screens
 * implement to receive a banner.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

	/**
	 * Element 0 is the ad Image, element 1 its link String.
	 */
	void adsReceived(Vector vector);

	void adsReceivedError(int i);
}
