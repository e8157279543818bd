/*
 * Timer task that advances one player, but only while GameCanvas.beginGame is set.
 */
package MelnoVio;

import java.util.TimerTask;

class PlayerMoveTimerClass extends TimerTask{

	Player player;
	public PlayerMoveTimerClass(Player player) {
		this.player = player;
	}
	public void run ()
	{
		if(GameCanvas.beginGame){
			 player.AcceleratePlayer();
		}
	}

}
