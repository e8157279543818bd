/*
 * Shows help text in a band between the top and bottom ad banners. Each draw rewraps the text with
 * getTextRows, draws it offset upward by a scroll amount, and then draws banner separator lines
 * and the back button over it. The back button and the right soft key return MenuCanvas to its
 * menu screen, and the select key or any ad touch opens the bottom ad link.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Help text screen drawn over MenuCanvas; text scrolls up a bit on each draw until the last line
 * passes the top, then starts again from the top.
 */
public class HelpScreen {

     public MenuCanvas MC;
     int screenH = Constants.CANVAS_HEIGHT;
     int screenW = Constants.CANVAS_WIDTH;

     /**
      * Row index and next row's y during one draw; both are reset at the start of every draw.
      */
     int Helpj;
     int Helpy;
     /**
      * Upward scroll offset in pixels; it persists between draws and grows by 5 each time.
      */
     int ReduceHeightBy = 0;
     String HelpText = "How to use application : !1. Launch application by clicking the app  icon. ! "
             + "2. Select Start Game to  begin. ! 3. Press Ok to begin the  game ! "
             + "4. Set the Target and shoot the enemy to save the building ! ";
    
    
     String Helparray[];
     Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

     public HelpScreen(MenuCanvas MC) {
         this.MC = MC;
     }

     void draw(Graphics g) {
         // Wrapping runs on every draw; for fixed text and font the rows come out the same each
         // time.
         Helparray = getTextRows(HelpText, HelpFont, screenW);
         Helpy = 55;
         Helpj = 0;
         g.setFont(HelpFont);
         g.setColor(255, 255, 255);
         // The clip keeps text inside the band from 55 - AdsHeightDisplacement down to the same
         // distance above the bottom edge.
         g.setClip(0, 55 - MC.AdsHeightDisplacement, screenW, screenH - 2 * (55 - MC.AdsHeightDisplacement));
         while (Helpj < Helparray.length) {
             g.drawString(Helparray[Helpj], 2, Helpy - ReduceHeightBy, Graphics.LEFT | Graphics.TOP);
             Helpy += HelpFont.getHeight();
             Helpj++;
         }
         // Scrolling happens only when the text runs past the band. Example with no displacement
         // on a 320-high canvas: if rows end at y 400, the offset rises by 5 per draw until it
         // reaches 350, where 400 - 350 < 55, and then drops back to 0.
         if (Helpy > screenH - 50 + MC.AdsHeightDisplacement) {
             ReduceHeightBy += 5;
             // Once the last line has passed the top of the band, the text starts again there.
             if (Helpy - ReduceHeightBy < 55 - MC.AdsHeightDisplacement) {
                 ReduceHeightBy = 0;
             }
         }
         // The full-screen clip is restored so the banners and back button outside the band are
         // not cut off.
         g.setClip(0, 0, screenW, screenH);
         drawAdd(g);
         drawBack(g);
     }

     private void drawAdd(Graphics g) {
         try {
             if (MC.addImg != null) {
                 g.setColor(246, 234, 46);
                 //horizontal line on top ads
                 g.fillRect(0, MC.addImg.getHeight() - MC.AdsHeightDisplacement, screenW, 2);
             }
             if (MC.addImg1 != null) {
                 g.setColor(0, 0, 0);
                 //horizontal line on bottom ads
                 g.fillRect(0, screenH - MC.addImg.getHeight() + MC.AdsHeightDisplacement - 2, screenW, 2);
             }
         } catch (Exception e) {
         }
     }

     void drawBack(Graphics g) {
         g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
     }

     void loadImage() {
     }

     protected void keyPressed(int keyCode) {
         switch (keyCode) {
             case -7:
                 HandleRight();
                 break;

             case -6:
                 HandleLeft();
                 break;

             case -5:
                 HandleOKKey();
                 break;

             case -2:
                 HandleDown();
                 break;
             case -1:
                 HandleUp();
                 break;
             default:
                 break;
         }
     }

     private void HandleUp() {
     }

     private void HandleDown() {
     }

     /**
      * Every ad press opens the bottom link; if the request fails, only a console message is
      * printed.
      */
     private void HandleOKKey() {
         try {
             MC.AppMidlet.platformRequest(MC.addURL1);
         } catch (Exception ee) {
             System.out.println("Add");
         }
     }

     private void HandleLeft() {
     }

     /**
      * Switches MenuCanvas back to its menu screen; this is the right soft key (-7).
      */
     private void HandleRight() {
         MC.Currentscreen = MC.MScreen;
     }

     /**
      * Only logs which ad area was pressed; the action itself happens on release.
      */
     void calculateSelectionitem(int x, int y) {
         if (MC.addImg != null && y < MC.addImg.getHeight()) // top url
         {
             System.out.println("Top ADS");
         } else if (MC.addImg != null && y >= (screenH - MC.addImg.getHeight())) // bottom url
         {
             System.out.println("Bottum ADS");
         }
     }

     protected void pointerPressed(int x, int y) {
         calculateSelectionitem(x, y);
     }

     protected void pointerReleased(int x, int y) {
         // The bottom ad counts only outside the back button's corner; that corner returns to the
         // menu screen. Without an ad image, as in drawAdd, only the back button answers.
         if (MC.addImg != null && x > 0 && x < screenW && y > screenH - MC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight()) { // bottom url
             keyPressed(-5);
         } else if (MC.addImg != null && x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MC.addImg.getHeight() && y < screenH) { // bottom rect
             keyPressed(-5);
         } else if (MC.addImg != null && x > 0 && x < screenW && y > 0 && y < MC.addImg.getHeight()) { // top url
             keyPressed(-5);
         } else if (x > (screenW - LoadingCanvas.back.getWidth()) && y > (screenH - LoadingCanvas.back.getHeight())) { // back button
             MC.Currentscreen = MC.MScreen;

         }
     }

     protected void pointerDragged(int x, int y) {
     }

     /**
      * Word-wraps text to width: tokens are split at spaces and added to the row while it fits. A
      * space followed by '!' ends the row after the current token and skips the '!'. A row that
      * would overflow is emitted and the token starts the next row, so a single word wider than
      * width stays whole on its own row. Empty text returns an empty array.
      */
     public static String[] getTextRows(String text, Font font, int width) {
         char spaceChar = ' ';
         String charAfterSpace = "";
         String breakToken = "!";
         Vector rowsVector = new Vector();
         StringBuffer currentRowText = new StringBuffer();
         int prevIndex = 0;
         // Text without spaces becomes one token running to its end.
         int currIndex = text.indexOf(spaceChar);
         if (currIndex == -1) {
             currIndex = text.length();
         }
         int rowWidth = 0;
         int tokenWidth = 0;
         int whitespaceWidth = font.stringWidth(" ");
         String currentToken = null;
         while (currIndex != -1) {
             currentToken = text.substring(prevIndex, currIndex);
             // The next character is read only while at least three characters remain after the
             // space; otherwise the value from the last read stays in use.
             if (currIndex < (text.length() - 3)) {
                 charAfterSpace = text.substring(currIndex + 1, (currIndex + 2));
             }
             tokenWidth = font.stringWidth(currentToken);
             rowWidth += tokenWidth;
             if (currentRowText.length() > 0) {
                 rowWidth += whitespaceWidth;
             }
             // A forced break appends the token before emitting the row; an overflow emits the row
             // first and carries the token over.
             if ((currentRowText.length() > 0 && rowWidth > width) || breakToken.equalsIgnoreCase(charAfterSpace)) {
                 if (breakToken.equalsIgnoreCase(charAfterSpace)) {
                     currentRowText.append(currentToken);
                 }
                 rowsVector.addElement(currentRowText.toString());
                 currentRowText.setLength(0);
                 if (!breakToken.equalsIgnoreCase(charAfterSpace)) {
                     currentRowText.append(currentToken);
                 }
                 rowWidth = tokenWidth;
             } else {
                 if (currentRowText.length() > 0) {
                     currentRowText.append(spaceChar);
                 }
                 currentRowText.append(currentToken);
             }

             if (currIndex == text.length()) {
                 break;
             }
             if (breakToken.equalsIgnoreCase(charAfterSpace)) {
                 // Skipping two characters jumps past the space and the '!'.
                 prevIndex = currIndex + 2;
             } else {

                 prevIndex = currIndex + 1;
             }

             currIndex = text.indexOf(spaceChar, prevIndex);

             if (currIndex == -1) {
                 currIndex = text.length();
             }

         }
         if (currentRowText.length() > 0) {
             rowsVector.addElement(currentRowText.toString());
         }
         String[] rowsArray = new String[rowsVector.size()];
         rowsVector.copyInto(rowsArray);
         return rowsArray;
     }
}
