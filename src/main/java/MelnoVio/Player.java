/*
 * A walking figure that enters from the left or right edge, walks to one of three stop points and
 * then plays a looping action. Each player runs its own timer thread, which calls AcceleratePlayer
 * while the game is running. Every third action loop reveals a crack sprite in the shared
 * ConceptClass at the player's x, and each loop raises its life counter. Set-up order matters:
 * loadPlayerImage, then createSprite, then SetInitials, since each step reads what the step before
 * it made.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	
	public Image imgPlayer;
	public int PlayerStartX;
	public int PlayerStartY;
	public int onGameScreen = 0;
	public Sprite spritePlayer;
	public int FrameNo;
	public int CrackNum=0;
	public int Fire;
	public int stepSize;
	public int playerEnd;
	public int playerFinallimit;
	public int noOfFire;
	public int crackCounter;

	
	Timer PlayerAnimationTimer;
	
	public Player(GameCanvas GC)
	{
		this.GC = GC;
	}
	/**
	 * Side 0 starts 20 px inside the left edge and steps +5 px per tick, and side 1 starts 20 px
	 * inside the right edge and steps -5. Any other side value leaves the position and step
	 * unchanged.
	 */
	public void SetInitials(int PlayerLeftRight,int finalLimit)
	{
		this.playerEnd = PlayerLeftRight;
		if(PlayerLeftRight == 0)
		{
			PlayerStartX = (-1)*spritePlayer.getWidth()+20;
			stepSize = 5;
		}
		else if (PlayerLeftRight == 1)
		{
			PlayerStartX = screenW-20;
			stepSize = -5;
		}
		
		// The stop point centres the sprite at a quarter, a half or three quarters of the width.
		// For example, with screenW 240 and a frame 64 wide, value 1 gives 120 - 32 = 88.
		if(finalLimit == 0)
			playerFinallimit = (screenW/4)-(spritePlayer.getWidth()/2);
		else if(finalLimit == 1)
			playerFinallimit = (screenW/2)-(spritePlayer.getWidth()/2);
		else if(finalLimit == 2)
			playerFinallimit = (3*screenW/4)-(spritePlayer.getWidth()/2);

		Fire = 0;
		// Stands the player on top of the upper bridge image; the sheet has one row, so the image
		// height is the frame height.
		PlayerStartY = GC.backgroundObject.bridgeUpper.getHeight() - imgPlayer.getHeight();
		FrameNo = 0;
		// The timer is made only once per Player; later calls to SetInitials reuse it.
		startTimer();
	}
	/**
	 * The sheet is 8 frames wide and one row high, so each frame is scaled to a fixed fraction of
	 * the screen and the sheet is 8 times that width. A load failure is swallowed and leaves
	 * imgPlayer unset.
	 */
	public void loadPlayerImage() {
		int SheetColumns = 8; // sprite sheet columns
		int SheetRows = 1; // sprite sheet rows
		
		try {
			int width = (int) (screenW * (0.2708333333333333));
			int height = (int) (screenH * (0.1875));
			
			width = width * SheetColumns;
			height = height * SheetRows;

			if (width % SheetColumns != 0) {
				width = width - width % SheetColumns;

			}

			if ((height % SheetRows) != 0) {
				height = height - height % SheetRows;
			}
			imgPlayer = LoadingCanvas.scaleImage(Image.createImage("/res/item/2.png"),width,height );
		} catch (Exception e) {

		}
	}
	public void createSprite(){
		// The frame width is one eighth of the sheet width, which matches the 8 columns scaled in
		// loadPlayerImage.
		spritePlayer = new Sprite(imgPlayer,imgPlayer.getWidth()/8,imgPlayer.getHeight());
	}
	public void draw(Graphics g)
	{
		// A player coming from the right is mirrored so that it faces left.
		if(playerEnd == 1)
			spritePlayer.setTransform(Sprite.TRANS_MIRROR);
		
		spritePlayer.setFrame(FrameNo);
		spritePlayer.setPosition(PlayerStartX, PlayerStartY);
		spritePlayer.paint(g);
	}
	public void startTimer()
	{
		if(PlayerAnimationTimer == null)
		{
			PlayerAnimationTimer = new Timer();
			PlayerAnimationTimer.schedule(new PlayerMoveTimerClass(this), 500, 200);
		}
	}
	
	
	/**
	 * Frames 0 to 3 play while walking. At the stop point, frames 4 to 7 loop, and each full loop
	 * adds one to crackCounter and to the shared lifeCounter, which each player's timer thread
	 * raises under the ConceptClass lock.
	 */
	public void AcceleratePlayer()
	{
		if(playerEnd==0){
			// Both checks run in the same tick, so the tick that crosses the stop point also
			// advances the action frame. Example: limit 88 and x 85 step to 90, and since 90 > 88
			// the frame advances again.
			if(PlayerStartX<=playerFinallimit){
				PlayerStartX = PlayerStartX+stepSize;
				FrameNo++;
				if(FrameNo>3)
					FrameNo = 0;
			}
			if(PlayerStartX>playerFinallimit){
				FrameNo++;
				if(FrameNo>7){
					FrameNo = 4;
					crackCounter++;
					synchronized (GC.con) {
						GC.con.lifeCounter++;
					}
				}
			}
		}
		else if(playerEnd==1){
			if(PlayerStartX>playerFinallimit){
				PlayerStartX = PlayerStartX+stepSize;
				FrameNo++;
				if(FrameNo>3)
					FrameNo = 0;
			}
			if(PlayerStartX<=playerFinallimit){
				FrameNo++;
				if(FrameNo>7){
					FrameNo = 4;
					crackCounter++;
					synchronized (GC.con) {
						GC.con.lifeCounter++;
					}
				}
			}
		}
		
		// After three loops the next crack slot is shown at the player's x and the slot index
		// wraps at MaxCracks.
		if(crackCounter>=3)
		{
			GC.con.CrackClassObject[CrackNum].spriteCrack.setVisible(true);
			GC.con.CrackClassObject[CrackNum].crackX = PlayerStartX;
			CrackNum++;
			crackCounter = 0;
			if(CrackNum>=GC.con.MaxCracks)
				CrackNum = 0;
		}
	}
}
