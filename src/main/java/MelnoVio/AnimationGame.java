package MelnoVio;

import java.util.TimerTask;

/**
 * Repaints the game screen on every tick; the frame, hit checks and game over run in its paint.
 */
class AnimationGame extends TimerTask {

	GameCanvas gc;

	public AnimationGame(GameCanvas gc) {
		this.gc = gc;
	}

	/**
	 * Runs on the single Timer thread, so a slow frame delays the following ticks.
	 */
	public void run() {
		gc.mypaint();
	}
}
