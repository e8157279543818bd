/*
 * Drives whole rounds through the host with the game's timers running, polling with Host.await for
 * what they change. Each test starts a round from the menu's Start entry and swaps both banner
 * links for localhost markers, so every opened link can be told apart.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

	static GameCanvas game;

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
	}

	/** Starts a round from the menu's Start entry. */
	@Before
	public void newRound() throws Exception {
		MenuCanvas menu = Host.menu();
		menu.selectedMenu = 1;
		menu.keyPressed(-5);
		Host.await("game shown", () -> Host.current() != menu);
		game = (GameCanvas) Host.current();
		MenuCanvas.addURL = "http://localhost/top";
		MenuCanvas.addURL1 = "http://localhost/bottom";
		Host.urls.clear();
	}

	/**
	 * The first enemy slot now on screen, or null when there is none.
	 */
	static Player enemy() {
		for (int i = 0; i < game.con.MaxPlayers; i++) {
			if (game.con.PlayerClassObject[i].onGameScreen == 1) {
				return game.con.PlayerClassObject[i];
			}
		}
		return null;
	}

	/** A tap that the host lets last a frame or so. */
	static void tap(int x, int y) throws InterruptedException {
		game.pointerPressed(x, y);
		Thread.sleep(60);
		game.pointerReleased(x, y);
	}

	@Test
	public void playScrollsBringsEnemiesThatTapsHitAndAdSlotsPause() throws Exception {
		assertFalse(GameCanvas.beginGame);
		// Select starts play, setting both beginGame and okPressed.
		game.keyPressed(-5);
		assertTrue(GameCanvas.beginGame && GameCanvas.okPressed);
		// The scroll position is private, so reflection fetches the array itself, and the await
		// polls that same object as the timers change it.
		int[] tunnelX = (int[]) Host.field(game.backgroundObject, "tunnel_Background_X");
		Host.await("background scrolls", () -> tunnelX[0] < 0);
		Host.await("an enemy comes", () -> enemy() != null);
		Player p = enemy();
		int x = p.PlayerStartX;
		Host.await("the enemy walks", () -> p.PlayerStartX != x);
		// MicroEmulator 2.0.4's pixel-level collision throws for a sprite frame other than 0, so a
		// hit counts only while the walking enemy shows its first frame.
		for (int i = 0; i < 100 && p.noOfFire == 0; i++) {
			tap(p.PlayerStartX + p.spritePlayer.getWidth() / 2, p.PlayerStartY + p.spritePlayer.getHeight() / 2);
		}
		assertTrue("a tap on the enemy hits it", p.noOfFire > 0);

		// On the game screen -1 and -2 step the selection over slots 0 to 2; moving from slot 1 to
		// slot 0 pauses, select on slot 0 opens addURL1, returning to slot 1 resumes, and the
		// right soft key goes back to the menu.
		game.keyPressed(-1);
		assertFalse(GameCanvas.beginGame);
		game.keyPressed(-5);
		assertEquals("http://localhost/bottom", Host.requested());
		game.keyPressed(-2);
		assertTrue(GameCanvas.beginGame);
		game.keyPressed(-7);
		Host.await("menu shown", () -> Host.current() == Host.midlet.menuCanvas);
	}

	@Test
	public void digitsMoveTheMarkAndFiveFlashesUntilRelease() throws Exception {
		Bullet mark = game.con.BulletClassObject;
		int x = mark.BulletStartX;
		// 54 and 53 are the MIDP key codes for 6 and 5: holding 6 moves the mark right, and 5
		// keeps the flash shown only until it is released.
		game.keyPressed(54);
		Host.await("mark moves right", () -> mark.BulletStartX > x);
		game.keyReleased(54);
		game.keyPressed(53);
		Host.await("flash shows", () -> mark.spriteBulletFire.isVisible());
		game.keyReleased(53);
		Host.await("flash hides", () -> !mark.spriteBulletFire.isVisible());
	}

	@Test
	public void scoreRisesAndGameOverShowsTheResultAndKeepsTheBest() throws Exception {
		game.keyPressed(-5);
		Host.await("score rises", () -> GameCanvas.score >= 20);
		// Setting lifeCounter to MaxLife - 1 ends the round on a following frame; the best then
		// equals this round's score and is stored under MAXscore as the double's string form.
		game.con.lifeCounter = game.con.MaxLife - 1;
		Host.await("result page", () -> game.CurrentScreen == game.RScreen);
		double best = GameCanvas.MAXscore;
		assertEquals(GameCanvas.score, best, 0);
		assertEquals("" + best, RecordStoreValue.Get("MAXscore"));

		// Zeroing the best in memory shows that starting the next round reads it back from the
		// record store.
		GameCanvas.MAXscore = 0;
		game.keyPressed(-5);
		assertEquals("a new round", game.GScreen, game.CurrentScreen);
		assertEquals(0, GameCanvas.score, 0);
		assertEquals("best read back", best, GameCanvas.MAXscore, 0);

		game.keyPressed(-5);
		Host.await("score rises", () -> GameCanvas.score > 0);
		game.con.lifeCounter = game.con.MaxLife - 1;
		Host.await("result page", () -> game.CurrentScreen == game.RScreen);
		assertEquals("a lower score keeps the best", "" + best, RecordStoreValue.Get("MAXscore"));
		// On the result page any tap starts a new round.
		tap(120, 150);
		assertEquals("a tap plays again", game.GScreen, game.CurrentScreen);

		game.keyPressed(-5);
		game.con.lifeCounter = game.con.MaxLife - 1;
		Host.await("result page", () -> game.CurrentScreen == game.RScreen);
		game.keyPressed(-7);
		Host.await("menu shown", () -> Host.current() == Host.midlet.menuCanvas);
	}

	@Test
	public void selectionWrapsAndTapsMapToAdsPlayAreaAndBackButton() throws Exception {
		// The selection wraps at both ends: down from 2 gives 0 and up from 0 gives 2.
		game.keyPressed(-2);
		assertEquals(2, game.selectedMenu);
		game.keyPressed(-2);
		assertEquals(0, game.selectedMenu);
		game.keyPressed(-1);
		assertEquals(2, game.selectedMenu);
		game.keyPressed(-1);
		assertEquals(1, game.selectedMenu);
		assertTrue("back on the game resumes", GameCanvas.beginGame);

		// A tap near the top opens addURL1 and pauses, one near the bottom opens addURL, a
		// play-area tap resumes and centres the mark on its x, and the bottom-right corner is the
		// back button.
		tap(100, 10);
		assertEquals("http://localhost/bottom", Host.requested());
		assertFalse(GameCanvas.beginGame);
		tap(100, 300);
		assertEquals("http://localhost/top", Host.requested());
		tap(120, 150);
		assertTrue(GameCanvas.beginGame && GameCanvas.okPressed);
		Bullet mark = game.con.BulletClassObject;
		assertEquals(120 - mark.spriteBullet.getWidth() / 2, mark.BulletStartX);
		tap(230, 310);
		Host.await("menu shown", () -> Host.current() == Host.midlet.menuCanvas);
	}
}
