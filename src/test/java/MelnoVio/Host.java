package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the MIDlet in MicroEmulator headless, once a test JVM, and reads what the host shows.
 */
class Host {

	/**
	 * Every host message lands here as its last word; the tests read these as the links the MIDlet
	 * asked to open.
	 */
	static final LinkedBlockingQueue<String> urls = new LinkedBlockingQueue<String>();
	static ApplicationMidlet midlet;

	/**
	 * Starts the emulator once per JVM, so every test class shares one MIDlet and its statics.
	 */
	static synchronized ApplicationMidlet start() throws InterruptedException {
		if (midlet == null) {
			Message.addListener(new MessageListener() {
				public void showMessage(int level, String title, String text, Throwable t) {
					urls.add(text.substring(text.lastIndexOf(' ') + 1));
				}
			});
			// 240x320 matches Constants, so the screens skip the wrong-size notice.
			Headless.main(new String[] {"--resizableDevice", "240", "320", "--usesystemclassloader", "MelnoVio.ApplicationMidlet"});
			// Waits until the host reports this MIDlet as current.
			await("MIDlet started", () -> MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
			midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** The next link the MIDlet asked the platform to open, or null after a second. */
	static String requested() throws InterruptedException {
		return urls.poll(1, TimeUnit.SECONDS);
	}

	/** Waits up to six seconds for what the timers or the host do. */
	static void await(String what, BooleanSupplier c) throws InterruptedException {
		// 200 polls of 30 ms make the six seconds; the last check decides the result.
		for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
			Thread.sleep(30);
		}
		assertTrue(what, c.getAsBoolean());
	}

	/** The soft-key command labelled label, as the host lists it, or null. */
	static Command command(Displayable d, String label) throws Exception {
		// Read by reflection; the label must match exactly, case included.
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		Vector commands = (Vector) m.invoke(d);
		for (int i = 0; i < commands.size(); i++) {
			Command c = (Command) commands.elementAt(i);
			if (c.getLabel().equals(label)) {
				return c;
			}
		}
		return null;
	}

	/** A private field's value, such as a screen the menu keeps to itself. */
	static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at o's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static MenuCanvas menu() throws InterruptedException {
		// Builds the menu the first time, shows it and waits for the display to switch.
		midlet.StartMenuScreen();
		await("menu shown", () -> current() == midlet.menuCanvas);
		return midlet.menuCanvas;
	}
}
