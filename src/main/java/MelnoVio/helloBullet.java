package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task that moves its Bullet on every tick, without checking whether a game is running.
 */
class helloBullet extends TimerTask{

	Bullet lc;
	public helloBullet(Bullet lc) {
		this.lc = lc;
	}
	public void run ()
	{
		lc.AccelerateBullet();
	}

}
