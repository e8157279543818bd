/*
 * Draws a layered scene: a still backdrop with upper and lower bridge images stacked over the
 * screen height, plus two scrolling layers that each use two copies of one image placed edge to
 * edge. A timer started in the constructor calls BackGroundMovement every 50 ms through
 * BackMoveTimerClass. Each call shifts the tunnel layer left and the road layer right by
 * roadSpeed, and snaps each layer back to its start after a full image width. LoadImages must run
 * before createSprite and setCoordinates, and both before drawRoad, since each step dereferences
 * what the one before it set.
 */
package Background;

import MelnoVio.Constants;
import MelnoVio.GameCanvas;
import MelnoVio.LoadingCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BackgroundClass
{
    Image imgBackground;
    Image imgBackground1; 
    Image imgBackground2;
    
    public  Image bridgeUpper;
    public Image bridgelower;
    
    
    Sprite[] spriteBackground;
    Sprite[] spriteBackground1;
    
    GameCanvas GC;
    
    int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
    
	int tunnel_Background_X[];
	int tunnel_Background_Y[];
	
	int Background_X[];
    int Background_Y[];    
    
    
    int MaxBackground = 2;
    Timer AnimationTimer;
    /**
     * Static, so one speed is shared by every instance; the constructor sets it to 1, so the value
     * 5 holds only until the first instance is built.
     */
    public static int roadSpeed = 5;
    
    private boolean timerkey = true;
	
    public BackgroundClass(GameCanvas GC)
    {
        this.GC = GC;//Storing reference to Canvas
        MaxBackground = 2;
        roadSpeed = 1;
	 // The timer starts before any images or positions exist; BackGroundMovement touches the
	 // position arrays only once GameCanvas.beginGame and okPressed are both set.
	 startTimer();
    }

    public void LoadImages()
    {
        try
        {
        	 imgBackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/6.png"),screenW,screenH);
        	 imgBackground1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/5.png"),screenW,screenH);
        	 imgBackground2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/4.png"),screenW,screenH);
        	 
        	// The 0.6875 and 0.3125 fractions sum to 1, so the two bridge parts fill the screen
        	// height together; with screenH 320 they are 220 and 100 pixels tall.
        	bridgeUpper = LoadingCanvas.scaleImage(Image.createImage("/res/item/bridgeUpper.png"),screenW,(int)(0.6875*screenH));
        	bridgelower = LoadingCanvas.scaleImage(Image.createImage("/res/item/bridgeLower.png"),screenW,(int)(0.3125*screenH));
           
        }
        catch(Exception e)
              {
        	   // A load failure is only printed and the image stays null, so the later sprite and
        	   // draw steps then meet a null image.
        	   System.out.println("Car Game Exception");
              }
    }
    public void createSprite()
    {
    	spriteBackground  = new Sprite[MaxBackground];
    	spriteBackground1 = new Sprite[MaxBackground];
    
    	for(int i=0;i<MaxBackground;i++)
        {
    		// Frame size equals the whole image, so each sprite has a single frame 0.
    		spriteBackground[i]  = new Sprite(imgBackground,imgBackground.getWidth(),imgBackground.getHeight());
    		spriteBackground1[i] = new Sprite(imgBackground1,imgBackground1.getWidth(),imgBackground1.getHeight());
    		
        }
    }
    
    public void setCoordinates()
    {
        MaxBackground = 2;
       tunnel_Background_X = new int[MaxBackground];
       tunnel_Background_Y = new int[MaxBackground];
      
      Background_X = new int[MaxBackground];
       Background_Y = new int[MaxBackground];
       
    int  temp_back = 0;
   int temp = 0;
   
        // Tunnel copies go rightwards and road copies leftwards from 0: with width W, tunnel X
        // becomes 0 and W, and road X becomes 0 and minus the road image width.
        for(int i=0;i<MaxBackground;i++)
        {
             tunnel_Background_X[i] = temp_back;
             
             Background_X[i] = temp;
             temp_back = temp_back + imgBackground.getWidth();
             temp = temp - imgBackground1.getWidth();
             
            tunnel_Background_Y[i] =0;
             Background_Y[i] = 0;
        }
    }
    
    public void drawBackGround(Graphics g)
    {
    	// Drawing order sets depth: backdrop first, then the upper bridge at the top and the lower
    	// bridge directly below it.
    	g.drawImage(imgBackground2, 0, 0, Graphics.TOP|Graphics.LEFT);
    	g.drawImage(bridgeUpper, 0, 0, Graphics.TOP|Graphics.LEFT);
    	g.drawImage(bridgelower, 0, bridgeUpper.getHeight(), Graphics.TOP|Graphics.LEFT);
    	
    }
    

    public void drawRoad(Graphics g)
    {
    	
         // Road copies are painted first so the tunnel copies are drawn over them.
         spriteBackground1[0].setFrame(0);
         spriteBackground1[0].setPosition(Background_X[0],Background_Y[0]);
         spriteBackground1[0].paint(g);
         
         spriteBackground1[1].setFrame(0);
         spriteBackground1[1].setPosition(Background_X[1],Background_Y[1]);
         spriteBackground1[1].paint(g);
                 
          spriteBackground[0].setFrame(0);
         spriteBackground[0].setPosition(tunnel_Background_X[0],tunnel_Background_Y[0]);
         spriteBackground[0].paint(g);
         
         spriteBackground[1].setFrame(0);
         spriteBackground[1].setPosition(tunnel_Background_X[1],tunnel_Background_Y[1]);
         spriteBackground[1].paint(g);
         
         
    }
    
   
    
    protected void BackGroundMovement()
    {   
    
	if(GameCanvas.beginGame && GameCanvas.okPressed)
      {
    	
        // Example with width W and roadSpeed 1: tunnel X goes from 0,W to -1,W-1 and so on until
        // tunnel X[0] reaches -W, when both copies reset to 0 and W.
        for(int i=0;i<MaxBackground;i++)
        {
        	
        	tunnel_Background_X[i] = tunnel_Background_X[i] - roadSpeed;
        	  Background_X[i] = Background_X[i] + roadSpeed;
        	  
        	  // Wrap the scrolling layers back to their start once a full image width has passed
        	  if(tunnel_Background_X[0] <= -(imgBackground.getWidth()))
              {
                  int temp_back = 0;
                  for(int j=0;j<MaxBackground;j++)
                  {
                     tunnel_Background_X[j] = temp_back;
                     temp_back = temp_back + imgBackground.getWidth();
                     tunnel_Background_Y[j] =0;
                  }
              }
        	  
        	  // The road layer moves the opposite way and resets once its first copy has travelled
        	  // one backdrop width to the right.
        	  if(Background_X[0] >= imgBackground.getWidth())
              {
                  int temp = 0;
                  for(int j=0;j<MaxBackground;j++)
                  {
                     Background_X[j] = temp;
                     temp = temp - imgBackground.getWidth();
                     Background_Y[j] =0;
                  }
              }
           
          
          
        }
   }

    }

    void startTimer() 
    {
    	// The null check keeps repeated calls from starting a second timer; the first tick comes
    	// after 200 ms.
    	if(AnimationTimer == null)
         {
    		
    		 AnimationTimer = new Timer();
             AnimationTimer.schedule(new BackMoveTimerClass(this), 200, 50);  
             }
    }
	    void endTimer() 
    {
         
    }   
}
