package MelnoVio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A crack an enemy leaves on the building; Player shows it at its own x.
 */
public class Crack {

	GameCanvas GC;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;

	public Image imgCrack;
	public Sprite spriteCrack;
	public int crackX;
	public int crackY;

	public Crack(GameCanvas GC) {
		this.GC = GC;
	}

	/**
	 * The crack stands where the enemies stand, at the bottom edge of the upper bridge image.
	 */
	public void SetInitials() {
		// Needs bridgeUpper loaded before this is called.
		crackY = GC.backgroundObject.bridgeUpper.getHeight();
	}

	public void loadCrackImage() {
		try {
			// On a 240x320 screen the crack is 65x20 pixels, as wide as one enemy frame.
			imgCrack = LoadingCanvas.scaleImage(Image.createImage("/res/item/3.png"), (int) (0.2708333333333333 * screenW), (int) (0.0625 * screenH));
		} catch (Exception e) {
		}
	}

	/**
	 * One frame the size of the whole image. loadCrackImage swallows its load errors, so imgCrack
	 * is still null if it failed.
	 */
	public void CreateSprite() {
		spriteCrack = new Sprite(imgCrack, imgCrack.getWidth(), imgCrack.getHeight());
	}

	public void drawCrack(Graphics g) {
		// The position is set again on every draw, so a new crackX shows at the next frame.
		spriteCrack.setPosition(crackX, crackY);
		spriteCrack.paint(g);
	}
}
