package MelnoVio;

import java.util.TimerTask;

/**
 * Drives Player.AcceleratePlayer on every tick, but only while the game is running.
 */
class hello extends TimerTask{

	Player lc;
	public hello(Player lc) {
		this.lc = lc;
	}
	public void run ()
	{
		if(GameCanvas.beginGame){
			 lc.AcceleratePlayer();
		}
	}

}
