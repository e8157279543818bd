package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * Result page shown by GameCanvas after game over: this round's score and the best one.
 */
public class DrawResultPage {

	GameCanvas GC;
	ApplicationMidlet AppMidlet;

	public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet) {
		this.GC = GC;
		AppMidlet = appMidlet;
	}

	void drawResultPage(Graphics g) {
		g.drawImage(GC.imgGameOver, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(GC.ResultFont);
		g.setColor(255, 255, 255);
		// The scores are doubles and the cast drops the fraction, so 19.8 shows as 19.
		g.drawString("Score: " + (int) GameCanvas.score, GC.screenW / 2, GC.screenH / 2, Graphics.TOP | Graphics.HCENTER);
		// The best sits one font height plus 5 pixels below the score.
		g.drawString("Best: " + (int) GameCanvas.MAXscore, GC.screenW / 2, GC.screenH / 2 + GC.ResultFont.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Select plays again; the right soft key returns to the menu as on the game screen.
	 */
	void keyPressed(int keyCode) {
		if (keyCode == -5) {
			GC.SetInitialValue();
		} else if (keyCode == -7) {
			GC.HandleRightSoft();
		}
	}

	/**
	 * A tap anywhere on the page plays again; there is no back button here.
	 */
	void pointerReleased(int x, int y) {
		GC.SetInitialValue();
	}
}
