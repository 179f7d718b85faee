/*
 * Drives the started game with emulated key presses and checks the menu and the screens it opens.
 * It reads their private fields by reflection, and waits through Game because the game loop
 * handles each key on its own thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import mainpackage.AppStore;

import org.junit.Before;
import org.junit.Test;

/** The menu and the screens it opens, through the started game. */
public class MenuTest {
	@Before
	public void toMenu() throws Exception {
		Game.toMenu();
		Game.awaitMessage();
		// An error alert would replace the canvas as the current displayable.
		assertSame("no error alert", Game.canvas(), Display.getDisplay(Game.app).getCurrent());
	}

	@Test
	public void menuWrapsAndCreditsReturnsWithTheRightSoftKey() throws Exception {
		// From the first item, up wraps to the last item, cursor 6.
		Game.press(-1);
		Game.awaitValue(Game.menu(), "cursor", 6);
		Game.press(-2);
		// Down from the last item wraps to the first, so open counts its five presses from item 0.
		Game.open(5, 8);
		Game.press(-5); // only the right soft key leaves
		Game.sleepTicks(3);
		assertEquals(8, Game.state());
		Game.press(-7);
		Game.await(5);
	}

	@Test
	public void optionsToggleSoundAndResetErasesProgress() throws Exception {
		AppStore.unlockedLevels = 3;
		AppStore.levelScores[0] = 20;
		// Saved first, so the later reload proves the reset reached the record store and not just
		// the static fields.
		Game.app.store.save();
		int sound = Game.app.store.soundEnabled;
		Game.open(3, 7);
		OptionsScreen options = (OptionsScreen) Game.get(Game.canvas(), "optionsScreen");
		Game.press(-5); // sound
		Game.awaitValue(options, "state", 1);
		Game.press(-6);
		Game.awaitValue(options, "state", 0);
		assertEquals(1 - sound, Game.app.store.soundEnabled);
		Game.press(-2); // reset
		Game.press(-5);
		Game.awaitValue(options, "state", 2);
		Game.press(-6);
		Game.awaitValue(options, "state", 0);
		assertEquals(1, AppStore.unlockedLevels);
		// The in-memory value is dirtied on purpose; a reload that brings back 1 shows the stored
		// record was erased.
		AppStore.unlockedLevels = 3;
		new AppStore().load();
		assertEquals(1, AppStore.unlockedLevels);
		assertEquals(-1, AppStore.levelScores[0]);
		// Restores the sound setting so later tests start as this one did.
		Game.app.store.soundEnabled = sound;
		Game.press(-7);
		Game.await(5);
	}

	@Test
	public void helpScrollsWhileUpOrDownIsHeldAndStopsAtTheEnds() throws Exception {
		Game.open(4, 6);
		HelpScreen help = (HelpScreen) Game.get(Game.canvas(), "helpScreen");
		// HelpScreen clamps textOffset to this value, so holding down must stop exactly there.
		int end = 400 - 2 * Game.app.coords.dialogHalfHeights[10]; // help text height less the box
		Game.hold(-2, true);
		// The first wait shows scrolling starts while the key is held; the second shows it reaches
		// the end.
		assertTrue(Game.until(() -> ((Integer) Game.get(help, "textOffset")).intValue() > 0));
		assertTrue(Game.until(() -> ((Integer) Game.get(help, "textOffset")).intValue() >= end));
		Game.awaitValue(help, "textOffset", end);
		Game.hold(-2, false);
		Game.hold(-1, true);
		assertTrue(Game.until(() -> ((Integer) Game.get(help, "textOffset")).intValue() < end));
		assertTrue(Game.until(() -> ((Integer) Game.get(help, "textOffset")).intValue() <= 0));
		Game.awaitValue(help, "textOffset", 0);
		Game.hold(-1, false);
		Game.press(-7);
		Game.await(5);
	}

	@Test
	public void galleryShowsTheWonLevelsPictures() throws Exception {
		// Clears every level flag, so the first visit has nothing won.
		AppStore.resetDefaults();
		Game.open(2, 10);
		assertEquals(0, Game.get(Game.get(Game.canvas(), "galleryScreen"), "wonCount"));
		Game.press(-7);
		Game.await(5);
		Game.awaitMessage();
		// Levels 0 and 2 won give wonLevels {0, 2}; right moves current to 1, and key 52 wraps it
		// back to 0.
		AppStore.levelFlags[0] = 1;
		AppStore.levelFlags[2] = 1;
		Game.open(2, 10);
		GalleryScreen gallery = (GalleryScreen) Game.get(Game.canvas(), "galleryScreen");
		int[] won = (int[]) Game.get(gallery, "wonLevels");
		assertEquals(2, Game.get(gallery, "wonCount"));
		assertEquals(0, won[((Integer) Game.get(gallery, "current")).intValue()]);
		Game.press(-4);
		Game.awaitValue(gallery, "current", 1);
		Game.press(52); // 4 is left too
		Game.awaitValue(gallery, "current", 0);
		Game.press(-7);
		Game.await(5);
		AppStore.resetDefaults();
	}

	@Test
	public void levelListStartsALevelAndLevel8StaysLockedUntilAllAreWithinPar() throws Exception {
		// With all eight levels unlocked the list puts the cursor on level 8.
		AppStore.unlockedLevels = 8;
		Game.press(-5);
		Game.awaitValue(Game.menu(), "cursor", 8);
		Game.press(-5); // level 8 is locked
		// Selecting the locked level switches the menu to mode 2 instead of starting a level.
		Game.awaitValue(Game.menu(), "mode", 2);
		Game.press(-6);
		Game.press(-1); // level 7
		Game.press(-5);
		Game.await(9);
		assertEquals(7, ((LevelScreen) Game.get(Game.canvas(), "gameScreen")).levelId);
		// The intro takes no keys.
		Game.until(() -> ((Boolean) Game.get(Game.get(Game.canvas(), "gameScreen"), "playing")).booleanValue());
		Game.press(-6); // quit, yes
		Game.press(-6);
		Game.await(5);
		Game.awaitMessage();
		// Restores the default progress for later tests.
		AppStore.resetDefaults();
		assertFalse(Game.app.message.pending);
	}
}
