/*
 * Positions and draws the life indicator using GameCanvas's scaled life images. CreateSprite must
 * run before drawLife, and SetInitials needs the top banner image and GameCanvas.lifeRed loaded.
 * Both sprites share one position, with green drawn over red.
 */
package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

   public  class Life{
    GameCanvas GC;

       int screenW = Constants.CANVAS_WIDTH;
       int screenH = Constants.CANVAS_HEIGHT;

      public  int lifeX;
      public  int lifeY;
         public Sprite spriteLifeRed;
      public   Sprite spriteLifeGreen;
     public Life(GameCanvas GC) {
         this.GC = GC;
     }

     public void SetInitials()
     {
         lifeX = screenW / 4;
         // Places the row one life-image height below the visible bottom of the top banner.
         lifeY = MenuCanvas.addImg.getHeight() - GC.AdsHeightDisplacement + GC.lifeRed.getHeight();
     }

     public void CreateSprite() {
         spriteLifeRed = new Sprite(GC.lifeRed, GC.lifeRed.getWidth(), GC.lifeRed.getHeight());
         spriteLifeGreen = new Sprite(GC.lifeGreen, GC.lifeGreen.getWidth(), GC.lifeGreen.getHeight());
     }

     public void drawLife(Graphics g) {
         spriteLifeRed.setFrame(0);
         spriteLifeRed.setPosition(lifeX, lifeY);
         spriteLifeRed.paint(g);
         spriteLifeGreen.setFrame(0);
         spriteLifeGreen.setPosition(lifeX, lifeY);
         spriteLifeGreen.paint(g);
     }
 }
