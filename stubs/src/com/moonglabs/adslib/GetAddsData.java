/*
 * Stand-in for the ad network library, which can't be had: it serves no real ads. On a thread of
 * its own it answers the listener with a blank banner, width wide and 50 high, and a link on this
 * machine that carries the id.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

	String id;
	int width;
	AddsResponce listener;

	public GetAddsData(MIDlet midlet, String id, int width, int height, AddsResponce listener, String platform, String fullScreen) {
		this.id = id;
		this.width = width;
		this.listener = listener;
	}

	public void getAdsBannerInThread() {
		new Thread(new Runnable() {
			public void run() {
				Vector vector = new Vector();
				vector.addElement(Image.createImage(width, 50));
				vector.addElement("http://localhost/ads?id=" + id);
				listener.adsReceived(vector);
			}
		}).start();
	}
}
