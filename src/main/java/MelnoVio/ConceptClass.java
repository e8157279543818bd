/*
 * Owns the gameplay object pools: five Player enemies, ten Crack items, thirty Life icons and one
 * Bullet. resetItems dereferences sprites built by createSprite, which uses images loaded by
 * loadConceptImages. generate puts an enemy into a free slot with a new side and limit. draw
 * paints everything, applies bullet hits and updates the life icons. A timer schedules a
 * TimerClass task for this object every second.
 */
package MelnoVio;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class ConceptClass {
	
	 private GameCanvas GC;
	 private int screenW = Constants.CANVAS_WIDTH;
	 private int screenH = Constants.CANVAS_HEIGHT;
	 
	 public   Player [] PlayerClassObject;
	 public   Crack [] CrackClassObject;
	 public   Life   [] LifeClassObject;
	 public Bullet BulletClassObject;
	 
	 public Sprite spriteLifeRed;
	 public Sprite spriteLifeGreen;
	 
	 public  int MaxBullets = 5;
	 public  int l;
	 public  int MaxPlayers = 5;
	 public  int lX;
	 public  int MaxLife = 30;
	 public  int MaxCracks = 10;
	 public  int bool = 0;
	 public  int noOfPlayers = 1;
	 public  int MaxNoOfPlayers =3;
	 public  int collision;
	 /**
	  * Counts lives lost; draw hides icons and ends the game from this count.
	  */
	 public  int lifeCounter = 0;
	 
	 int EnemyLeftOrRight;
	 int EnemyLimit;
	 
	 /**
	  * Hold the last enemy's side and limit so that generate can pick different ones.
	  */
	 int check = 0;
	 int previousLimit = 0;
	 int j;
	 
	 Timer ConceptAnimationTimer;

	 public ConceptClass(GameCanvas GC) 
	 {
		 
		this.GC = GC;
		PlayerClassObject = new Player[MaxPlayers];
		CrackClassObject =  new Crack[MaxCracks];
		LifeClassObject =  new Life[MaxLife];
		BulletClassObject = new Bullet(GC);
		
				
			for(int j=0;j<MaxPlayers;j++)
		{
			PlayerClassObject[j] = new Player(GC);
		}
			for(int k=0;k<MaxCracks;k++)
		{
			CrackClassObject[k] = new Crack(GC);
		}	
			for(int l=0;l<MaxLife;l++)
		{	
			LifeClassObject[l] = new Life(GC);
		}
		
		startTimer();
	}
	
	public void resetItems()
	 {
		bool = 0;
		j = 0;
		l = 0;
		// Life icons start a quarter of the way across and are laid edge to edge: with screenW 240
		// and a 6 px icon, X runs 60, 66 and so on up to 234.
		lX = screenW/4;
		collision = 0;
		noOfPlayers = 1;
		lifeCounter = 0;
		MaxLife = 30;
		MaxNoOfPlayers =3;
		
		// Placing each enemy at screenW puts it just past the right edge.
		PlayerClassObject[0].PlayerStartX = screenW;
		PlayerClassObject[1].PlayerStartX = screenW;
		PlayerClassObject[2].PlayerStartX = screenW;
		PlayerClassObject[3].PlayerStartX = screenW;
		PlayerClassObject[4].PlayerStartX = screenW;
		
		
			for(int j=0;j<MaxPlayers;j++)
		{
			PlayerClassObject[j].onGameScreen = 0;
			PlayerClassObject[j].noOfFire = 0;
			PlayerClassObject[j].crackCounter = 0;
		}
			for(int k=0;k<MaxCracks;k++)
		{
			CrackClassObject[k].SetInitials();
			CrackClassObject[k].spriteCrack.setVisible(false);
		}
				
			for(int l=0;l<MaxLife;l++)
		{
			LifeClassObject[l].lifeX = lX;
			
			LifeClassObject[l].spriteLifeGreen.setVisible(true);
			
			lX += GC.lifeGreen.getWidth();
			LifeClassObject[l].lifeY = MenuCanvas.addImg.getHeight()-GC.AdsHeightDisplacement+GC.lifeRed.getHeight();
		}
			
			// The bullet timer is requested on each reset; its own null check keeps it to one
			// timer.
			BulletClassObject.SetInitials();
			BulletClassObject.startTimer();
	}
	public void generate(int j) 
	{
		
	// Only a free slot is filled. The side draw gives 0 or 1 and must differ from the last one, so
	// sides alternate; the limit draw only avoids repeating. Both start at 0, so the first enemy
	// gets side 1 and a limit of 1 or 2.
	if(PlayerClassObject[j].onGameScreen ==0)
		{

		// Pick a side and a limit different from the previous enemy's
		while(EnemyLeftOrRight == check)
		{
			EnemyLeftOrRight = random_for_LeftOrRight(0, 2);
		}
		
		while(EnemyLimit == previousLimit)
		{
			EnemyLimit = random_Limit(0, 3);
		}
		
 	PlayerClassObject[j].SetInitials(EnemyLeftOrRight, EnemyLimit);
 	PlayerClassObject[j].startTimer();
 	

 	check = EnemyLeftOrRight;
 	previousLimit = EnemyLimit;
 	
 	PlayerClassObject[j].onGameScreen =1;
		
		}
	}
	
	public void loadConceptImages()
	{
	for(int j=0;j<MaxPlayers;j++)
	{
		PlayerClassObject[j].loadPlayerImage();
	}
	for(int k=0;k<MaxCracks;k++)
	{
		CrackClassObject[k].loadCrackImage();
	}
	BulletClassObject.loadBulletImage();
	
	}
	
	public void draw(Graphics g)
	{
	for(int j=0;j<MaxPlayers;j++)
    {
		PlayerClassObject[j].draw(g);
	}
	for(int k=0;k<MaxCracks;k++)
	{
		CrackClassObject[k].drawCrack(g);
	}
	
	BulletClassObject.drawBullet(g);
	
	// The test is pixel-level. The collision flag lets only the first enemy in index order take a
	// hit in one frame, and it is cleared after the loop.
	for(int i= 0;i<MaxPlayers;i++)
	{
		if(BulletClassObject.spriteBulletFire.collidesWith(PlayerClassObject[i].spritePlayer, true)&& collision == 0)
		{
			System.out.println("COLLISION");
			
			// A hit on an enemy already at 3 hits removes it, so the next enemy in that slot starts
			// at 0.
			if(PlayerClassObject[i].noOfFire == 3)
			{
				PlayerClassObject[i].onGameScreen = 0;
				PlayerClassObject[i].PlayerStartX = screenW;
				PlayerClassObject[i].noOfFire = 0;
				PlayerClassObject[i].FrameNo = 0;
			}
			else
				PlayerClassObject[i].noOfFire = PlayerClassObject[i].noOfFire+1;
			collision = 1;
		}
	}
	collision = 0;
	
	
	
	// The game ends once lifeCounter reaches 29, one below MaxLife.
	if(lifeCounter >= MaxLife-1)
	{
		GC.gameOver();
	}
	
	
	for( int l=0;l<MaxLife;l++)
    {
		LifeClassObject[l].drawLife(g);		
		// With lifeCounter at 0, index 29 is hidden. Each lost life hides one more icon from the
		// right end, also when several lives go between two frames.
		if(l >= (MaxLife-lifeCounter)-1)
			LifeClassObject[l].spriteLifeGreen.setVisible(false);
		
	}
	
	
	}


	public void createSprite()
	{
		for(int j=0;j<MaxPlayers;j++)
		{
			PlayerClassObject[j].createSprite();
		}
			for(int k=0;k<MaxCracks;k++)
		{
			CrackClassObject[k].CreateSprite();
		}
		BulletClassObject.CreateSprite();
		for(int l=0;l<MaxLife;l++)
		{
			LifeClassObject[l].CreateSprite();
		}
		
		
	}
	
	 public static int random_for_LeftOrRight(int st, int end)
	    {
	        Random random = new Random();
	        // Example: a random value of 7 with st 0 and end 3 gives 0 + 7 % 3 = 1.
	        int no=Math.abs(random.nextInt());
	        return st+( no%(end-st));
	    }
	 
	 public static int random_Limit(int st, int end)
	    {
	        Random random = new Random();
	        int no=Math.abs(random.nextInt());
	        return st+( no%(end-st));
	    }

	
	public void startTimer() 
    {
    	// The null check keeps repeated calls from adding a second timer; the first tick comes
    	// after 500 ms.
    	if(ConceptAnimationTimer == null)
         {
    		 ConceptAnimationTimer = new Timer();
    		 ConceptAnimationTimer.schedule(new TimerClass(this), 500, 1000);
         }
    }
	
	
}
