package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.Application;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real Application under MicroEmulator (headless, in this JVM), feeds keys as the host
 * does and reads the game's own objects.
 */
final class Game {
	static Application app;
	static String jad = "src/main/jad/game.jad";

	static Application start() throws Exception {
		// One emulator per JVM; later calls reuse it, so jad is read only on the first start.
		if (app == null) {
			Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", jad,
					"mainpackage.Application" });
			app = (Application) MIDletBridge.getCurrentMIDlet();
		}
		return app;
	}

	static MainCanvas canvas() {
		return (MainCanvas) get(app, "gameScreen");
	}

	static int state() {
		return ((Integer) get(canvas(), "screenState")).intValue();
	}

	static void press(int key) {
		DisplayAccess display = MIDletBridge.getMIDletAccess(app).getDisplayAccess();
		display.keyPressed(key);
		display.keyReleased(key);
	}

	static void hold(int key, boolean down) {
		DisplayAccess display = MIDletBridge.getMIDletAccess(app).getDisplayAccess();
		if (down) {
			display.keyPressed(key);
		} else {
			display.keyReleased(key);
		}
	}

	/** Waits up to ten seconds for the condition; returns it. */
	static boolean until(Callable<Boolean> condition) throws Exception {
		// 200 polls of 50 ms, ten seconds; the condition is checked once more for the result.
		for (int i = 0; i < 200 && !condition.call().booleanValue(); i++) {
			Thread.sleep(50);
		}
		return condition.call().booleanValue();
	}

	/** Waits for the field to hold the value; fails if it does not. */
	static void awaitValue(final Object target, final String name, final Object value) throws Exception {
		until(() -> value.equals(get(target, name)));
		// The assert after the wait makes a timeout fail with the field's name.
		org.junit.Assert.assertEquals(name, value, get(target, name));
	}

	/** Waits for the screen state; fails if it does not come. */
	static void await(final int screenState) throws Exception {
		until(() -> state() == screenState);
		org.junit.Assert.assertEquals("screen state", screenState, state());
	}

	/** Waits until the game has handled the posted message and shows its screen. */
	static void awaitMessage() throws Exception {
		// Both must hold: the message has been cleared and the state is no longer 1.
		until(() -> !app.message.pending && state() != 1);
	}

	/** From the main menu (cursor on the first item) opens item n and waits for its screen. */
	static void open(int item, int screenState) throws Exception {
		for (int i = 0; i < item; i++) {
			// Each -2 moves the cursor down one item.
			press(-2);
		}
		press(-5);
		await(screenState);
	}

	static MenuScreen menu() {
		return (MenuScreen) get(canvas(), "menuScreen");
	}

	static void sleepTicks(int ticks) throws Exception {
		// 50 ms per tick, as in GameLoop.
		Thread.sleep(ticks * 50L);
	}

	/** From any screen to the main menu, through the start, logo and title as a user goes. */
	static void toMenu() throws Exception {
		start();
		// An emulator already started waits at state 5, the menu; a new start stops at state 2.
		until(() -> state() == 2 || state() == 5);
		if (state() == 2) {
			press(-7); // sound off
			await(3);
			press(-5); // any key skips the logo
			await(4);
			press(-5);
			await(5);
		}
	}

	static Graphics graphics() {
		// A 240 x 320 image to paint into.
		return Image.createImage(240, 320).getGraphics();
	}

	static Object get(Object target, String name) {
		try {
			return field(target, name).get(target);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	static void set(Object target, String name, Object value) {
		try {
			field(target, name).set(target, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object target, String name) {
		// Walks the superclasses, so fields declared in a base class are found too.
		for (Class c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new AssertionError("no field " + name);
	}
}
