/*
 * Checks the game rules on the shared static game screen: mark steps, enemy walking and attacking,
 * hit counting, life icons, spawning and the record store. Each test starts from a fresh paused
 * round, so frames advance only through the draw, tick and run calls made here.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game's rules, with its spawn and mark timers stopped and the menu shown, so that each tick
 * and frame is driven here.
 */
public class GameRulesTest {

	static GameCanvas game;
	static ConceptClass con;
	final Graphics g = Image.createImage(240, 320).getGraphics();

	@BeforeClass
	public static void start() throws Exception {
		Host.start();
		Host.menu();
		Host.midlet.StartGameScreen();
		game = Host.midlet.gameCanvas;
		con = game.con;
		// With both timers cancelled, spawning and mark movement happen only in the run and
		// AccelerateBullet calls below.
		con.ConceptAnimationTimer.cancel();
		con.BulletClassObject.BulletAnimationTimer.cancel();
		Host.menu();
	}

	@Before
	public void newRound() {
		game.SetInitialValue();
		// Clearing beginGame after SetInitialValue leaves the new round paused until a test drives
		// it.
		GameCanvas.beginGame = false;
	}

	@Test
	public void markMovesOneStepForEachKeypadCodeAndZeroHidesTheFlash() {
		Bullet mark = con.BulletClassObject;
		// Each row is a move code and the x and y change expected from 100,100; the codes follow a
		// 3x3 keypad grid, so 1 steps one pixel left and up and 9 one pixel right and down.
		int[][] steps = {{1, -1, -1}, {2, 0, -1}, {3, 1, -1}, {4, -1, 0}, {6, 1, 0}, {7, -1, 1}, {8, 0, 1}, {9, 1, 1}};
		for (int i = 0; i < steps.length; i++) {
			mark.BulletStartX = 100;
			mark.BulletStartY = 100;
			mark.move = steps[i][0];
			mark.AccelerateBullet();
			assertEquals("x for " + steps[i][0], 100 + steps[i][1], mark.BulletStartX);
			assertEquals("y for " + steps[i][0], 100 + steps[i][2], mark.BulletStartY);
		}
		// Code 5, the grid's centre, shows the flash sprite and code 0 hides it.
		mark.move = 5;
		mark.AccelerateBullet();
		assertTrue(mark.spriteBulletFire.isVisible());
		mark.move = 0;
		mark.AccelerateBullet();
		assertFalse(mark.spriteBulletFire.isVisible());
	}

	/**
	 * A fresh enemy entering from side 0 or 1, ticked 28 times, which the walk test expects to
	 * bring to its stop point.
	 */
	static Player walk(int side) {
		Player p = new Player(game);
		p.loadPlayerImage();
		p.createSprite();
		p.SetInitials(side, 1);
		for (int i = 0; i < 28; i++) {
			p.AcceleratePlayer();
		}
		return p;
	}

	@Test
	public void enemyWalksToItsStopPointFromEitherSideThenEveryThirdAttackCracks() {
		Player fromRight = walk(1);
		int limit = fromRight.playerFinallimit;
		// From side 1 the stop x lies in (limit - 5, limit]; from side 0 it lies in (limit, limit
		// + 5].
		assertTrue(limit - 5 < fromRight.PlayerStartX && fromRight.PlayerStartX <= limit);
		Player p = walk(0);
		int stop = p.PlayerStartX;
		assertTrue(limit < stop && stop <= limit + 5);
		int lives = con.lifeCounter;
		// Ticking until frame 7 aligns the attack: each later group of four ticks runs frames 4 to
		// 7 and raises lifeCounter by one, and after the third group the first crack shows at the
		// enemy's x while the second stays hidden.
		while (p.FrameNo != 7) {
			p.AcceleratePlayer();
		}
		for (int loop = 1; loop <= 3; loop++) {
			assertFalse(con.CrackClassObject[0].spriteCrack.isVisible());
			for (int tick = 0; tick < 4; tick++) {
				p.AcceleratePlayer();
				assertTrue(p.FrameNo >= 4 && p.FrameNo <= 7);
			}
			assertEquals(lives + loop, con.lifeCounter);
		}
		assertEquals(stop, p.PlayerStartX);
		assertTrue(con.CrackClassObject[0].spriteCrack.isVisible());
		assertEquals(stop, con.CrackClassObject[0].crackX);
		assertFalse(con.CrackClassObject[1].spriteCrack.isVisible());
	}

	@Test
	public void hitsCountOnceAFrameAndTheFourthRemovesTheEnemy() {
		// Both enemies stand at 100,100 and the visible flash at 110,110 overlaps them, yet each
		// draw counts one hit, on the first slot only.
		Player first = con.PlayerClassObject[0];
		Player second = con.PlayerClassObject[1];
		for (int i = 0; i < 2; i++) {
			con.PlayerClassObject[i].onGameScreen = 1;
			con.PlayerClassObject[i].PlayerStartX = 100;
			con.PlayerClassObject[i].PlayerStartY = 100;
		}
		con.BulletClassObject.BulletStartX = 110;
		con.BulletClassObject.BulletStartY = 110;
		con.BulletClassObject.spriteBulletFire.setVisible(true);
		for (int hit = 1; hit <= 3; hit++) {
			con.draw(g);
			assertEquals(hit, first.noOfFire);
			assertEquals(0, second.noOfFire);
		}
		// The fourth draw removes the first enemy, parking it at x 240 with its hit count back at
		// 0; only then do hits pass to the second.
		con.draw(g);
		assertEquals(0, first.onGameScreen);
		assertEquals(240, first.PlayerStartX);
		assertEquals("the removing hit does not count", 0, first.noOfFire);
		con.draw(g);
		assertEquals(1, second.noOfFire);
	}

	@Test
	public void lostLivesHideTheirIconsAndTheLastLifeEndsTheGame() {
		// Visible life icons number MaxLife - 1 - lifeCounter, so lifeCounter 5 leaves MaxLife -
		// 6; the round stays on the game screen at MaxLife - 2 and switches to the result screen
		// at MaxLife - 1.
		con.lifeCounter = 5;
		con.draw(g);
		int shown = 0;
		for (int i = 0; i < con.MaxLife; i++) {
			shown += con.LifeClassObject[i].spriteLifeGreen.isVisible() ? 1 : 0;
		}
		assertEquals(con.MaxLife - 1 - 5, shown);
		con.lifeCounter = con.MaxLife - 2;
		con.draw(g);
		assertEquals(game.GScreen, game.CurrentScreen);
		con.lifeCounter = con.MaxLife - 1;
		con.draw(g);
		assertEquals(game.RScreen, game.CurrentScreen);
	}

	@Test
	public void timerSpawnsOnlyTheSlotsSwitchedOnAndComesBackToSlotZero() {
		// Five runs with play on must bring con.j back to 0 having switched on slots 0 to 2 only;
		// one more run switches slot 0 back on after it went off.
		TimerClass timer = new TimerClass(con);
		GameCanvas.beginGame = true;
		for (int i = 0; i < 5; i++) {
			timer.run();
		}
		assertEquals(0, con.j);
		for (int i = 0; i < con.MaxPlayers; i++) {
			assertEquals("slot " + i, i < 3 ? 1 : 0, con.PlayerClassObject[i].onGameScreen);
		}
		con.PlayerClassObject[0].onGameScreen = 0;
		timer.run();
		GameCanvas.beginGame = false;
		assertEquals(1, con.PlayerClassObject[0].onGameScreen);
	}

	@Test
	public void recordStoreGivesEmptyUntilSavedThenTheLastValue() {
		// A name never saved reads as the empty string, and a second Set replaces the first value.
		assertEquals("", RecordStoreValue.Get("never-saved"));
		RecordStoreValue.Set("saved", "1.0");
		RecordStoreValue.Set("saved", "2.0");
		assertEquals("2.0", RecordStoreValue.Get("saved"));
	}
}
