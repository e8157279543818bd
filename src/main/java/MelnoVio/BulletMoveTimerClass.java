/*
 * Timer task that moves its bullet one step each time the timer fires.
 */
package MelnoVio;

import java.util.TimerTask;

class BulletMoveTimerClass extends TimerTask{

	Bullet bullet;
	public BulletMoveTimerClass(Bullet bullet) {
		this.bullet = bullet;
	}
	public void run ()
	{
		bullet.AccelerateBullet();
	}

}
