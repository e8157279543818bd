/*
 * Holds an aiming mark with a smaller fire sprite kept centered on it. The mark starts at screen
 * center, and AccelerateBullet moves it one pixel per call in the direction selected by move.
 * startTimer schedules a BulletMoveTimerClass task for this object every 5 ms. Images must be
 * loaded and sprites created before SetInitials or drawing.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bullet {
	
	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	
	public int BulletStartX;
	public int BulletStartY;

	public int InitialBulletX ;
	public int InitialBulletY ;
	
	public int FireBullet;
	public int move;
	public int visible;
	
	public Image imgBullet;
	public Image imgBulletfire;
	public Sprite spriteBullet;
	public Sprite spriteBulletFire;
	
	Timer BulletAnimationTimer;
	
	public Bullet(GameCanvas GC) 
	{
		this.GC = GC;
	}



public void SetInitials()
{
	spriteBulletFire.setVisible(false);
	// Centers the mark: with screenW 240 and a 25 px wide mark, X is 120 - 12 = 108.
	BulletStartX = screenW/2-imgBullet.getWidth()/2;
	BulletStartY = screenH/2-imgBullet.getHeight()/2;
	
	InitialBulletX = BulletStartX;
	InitialBulletY = BulletStartY;
	FireBullet = 0;
}


	public void loadBulletImage()
{
	
    try
    {
    	
    	imgBullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/mark.png"),(int)(0.10416666666666669*screenW),(int)(0.078125*screenH));
    	imgBulletfire = LoadingCanvas.scaleImage(Image.createImage("/res/item/bulletfire.png"),(int)(0.04166666666666666*screenW),(int)(0.03125*screenH));
       
    }
    catch(Exception e)
          {
    	
          }
}

public void CreateSprite()
{
	 spriteBullet     = new Sprite(imgBullet,imgBullet.getWidth(),imgBullet.getHeight());
	 spriteBulletFire = new Sprite(imgBulletfire,imgBulletfire.getWidth(),imgBulletfire.getHeight());
	
}

public void drawBullet(Graphics g)
{
	
    spriteBullet.setFrame(0);
    spriteBullet.setPosition(BulletStartX, BulletStartY);
    spriteBullet.paint(g);
    
    spriteBulletFire.setFrame(0);
    // The fire sprite is placed so that its center matches the mark's center.
    spriteBulletFire.setPosition(BulletStartX+spriteBullet.getWidth()/2-spriteBulletFire.getWidth()/2,BulletStartY + spriteBullet.getHeight()/2-spriteBulletFire.getHeight()/2);
    spriteBulletFire.paint(g);
}


public void AccelerateBullet() 
{
	
	
	// Values 1, 2 and 3 step up, 7, 8 and 9 step down, 1, 4 and 7 step left, and 3, 6 and 9 step
	// right; 0 hides the fire sprite and 5 shows it.
	if(move == 0)
	{
		spriteBulletFire.setVisible(false);
	}
	else if(move == 1)
	{
		BulletStartX-=1;
		BulletStartY-=1;
	}
	if(move == 2)
	{
		BulletStartY-=1;
	}
	if(move == 3)
	{
		BulletStartY-=1;
		BulletStartX+=1;
	}
	if(move == 4)
	{
		BulletStartX-=1;
	}
	
	if(move == 5 && visible==0)
	{
		spriteBulletFire.setVisible(true);
		visible = 1;
	}
	
	if(move == 6)
	{
		BulletStartX+=1;
	}
	
	if(move == 7)
	{
		BulletStartX-=1;
		BulletStartY+=1;
	}
	
	if(move == 8)
	{
		BulletStartY+=1;
	}
	
	if(move == 9)
	{
		BulletStartY+=1;
		BulletStartX+=1;
	}
	
}
	public void startTimer() 
    {
    	if(BulletAnimationTimer == null)
         {
    		 BulletAnimationTimer = new Timer();
    		 BulletAnimationTimer.schedule(new BulletMoveTimerClass(this), 500, 5);
         }
    }
	

}
