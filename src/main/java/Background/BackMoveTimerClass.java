/*
 * Timer task that, on each tick, asks the given background to scroll, but only while
 * GameCanvas.beginGame is set.
 */
package Background;

import MelnoVio.GameCanvas;

import java.util.TimerTask;

class BackMoveTimerClass extends TimerTask
{
	BackgroundClass background;
	
    public BackMoveTimerClass(BackgroundClass background)
    {
    	this.background = background;
    }
    public void run()
    {
       if(GameCanvas.beginGame)
	    {
              background.BackGroundMovement();              
	    }
    }         	  
 }
