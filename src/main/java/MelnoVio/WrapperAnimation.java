package MelnoVio;

import java.util.TimerTask;

/**
 * Cycles the dots of "Loading Data." until the ad arrives.
 */
class WrapperAnimation extends TimerTask {

	WrapperAd wa;

	public WrapperAnimation(WrapperAd wa) {
		this.wa = wa;
	}

	public void run() {
		// Each tick bumps count and repaints, moving the dots on by one step.
		wa.count++;
		wa.repaint();
	}
}
