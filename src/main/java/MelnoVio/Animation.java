package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the menu on every tick, which scrolls the Help text.
 */
class Animation extends TimerTask {

	MenuCanvas mc;

	public Animation(MenuCanvas mc) {
		this.mc = mc;
	}

	/**
	 * Runs on the Timer's own thread, so each tick repaints outside the display's event thread.
	 */
	public void run() {
		mc.mypaint();
	}
}
