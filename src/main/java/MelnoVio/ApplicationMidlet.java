package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.GetAddsData;

/**
 * The MIDlet: shows the start ad, then switches between the menu and the game screen.
 */
public class ApplicationMidlet extends MIDlet {

	WrapperAd wrapperAd;
	MenuCanvas menuCanvas;
	GameCanvas gameCanvas;

	/**
	 * Builds and shows the start ad only on the first start; a resume rebuilds nothing.
	 */
	protected void startApp() {
		if (wrapperAd == null) {
			wrapperAd = new WrapperAd(this);
			Display.getDisplay(this).setCurrent(wrapperAd);
			wrapperAd.AdsForm(true);
		}
	}

	void startMainApp() {
		StartMenuScreen();
	}

	void StartMenuScreen() {
		// Built once and reused, so coming back to the menu keeps its fields.
		if (menuCanvas == null) {
			menuCanvas = new MenuCanvas(this);
		}
		Display.getDisplay(this).setCurrent(menuCanvas);
	}

	/**
	 * The game screen is built once and asks for its banners as the menu does; every call starts a
	 * new round.
	 */
	void StartGameScreen() {
		if (gameCanvas == null) {
			gameCanvas = new GameCanvas(this);
			// Requested only when the canvas is first built, so the game screen asks for banners
			// once per run.
			new GetAddsData(this, Constants.MLID, gameCanvas.getWidth(), gameCanvas.getHeight(), gameCanvas, "other", "false").getAdsBannerInThread();
		}
		// Runs on every call, so returning from the menu or the result page always starts from a
		// fresh round.
		gameCanvas.SetInitialValue();
		Display.getDisplay(this).setCurrent(gameCanvas);
	}

	/**
	 * notifyDestroyed does not call destroyApp, so it is called here first to let its cleanup run.
	 */
	void midpStop() {
		destroyApp(true);
		notifyDestroyed();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
