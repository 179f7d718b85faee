package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import mainpackage.AppStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** Levels driven as MainCanvas drives them, on the started game's Application. */
public class LevelTest {
	private static Graphics g;

	@BeforeClass
	public static void startGame() throws Exception {
		Game.toMenu();
		g = Game.graphics();
	}

	static LevelScreen load(int level) throws Exception {
		LevelScreen screen = new LevelScreen(Game.app, level);
		// Resource steps 1 to 16, as loading runs them.
		for (int i = 1; i < 17; i++) {
			screen.loadResources(i);
		}
		return screen;
	}

	// One game-loop tick for the level: update, then paint.
	static void tick(LevelScreen screen, int ticks) {
		for (int i = 0; i < ticks; i++) {
			screen.update();
			screen.paint(g);
		}
	}

	static boolean is(LevelScreen screen, String flag) {
		return ((Boolean) Game.get(screen, flag)).booleanValue();
	}

	static int num(LevelScreen screen, String field) {
		return ((Integer) Game.get(screen, field)).intValue();
	}

	// Someone is looking: an NPC showing its sight line, or on level 8 the girl's glance.
	static boolean watched(LevelScreen screen) {
		// Level 8 has no NPC sight lines; girlFrame above 0 counts as a look.
		if (screen.levelId == 8) {
			return num(screen, "girlFrame") > 0;
		}
		LevelSprites[] npcs = (LevelSprites[]) Game.get(screen, "npcs");
		for (int i = 0; i < npcs.length; i++) {
			if (npcs[i].state == 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Plays as a careful player: holds fire, lets go while someone looks, until the flag is set,
	 * the stage is reached or the ticks run out. Returns whether anyone looked meanwhile.
	 */
	static boolean stare(LevelScreen screen, String untilFlag, int untilStage, int ticks) {
		boolean looked = false;
		// Stops at the tick limit, once the flag is set or once stage reaches untilStage.
		for (int i = 0; i < ticks && !is(screen, untilFlag) && num(screen, "stage") < untilStage; i++) {
			looked |= watched(screen);
			// Lets go of fire while watched, and presses it again only when unwatched and playing.
			if (watched(screen) && is(screen, "moving")) {
				screen.keyReleased(-5);
			} else if (!watched(screen) && !is(screen, "moving") && is(screen, "playing")) {
				screen.handleKey(-5);
			}
			tick(screen, 1);
		}
		return looked;
	}

	// Plays the level until it is won up to the flag or stage, trying again after a lost try.
	static LevelScreen play(int level, String untilFlag, int untilStage) throws Exception {
		// A lost try leaves the screen unusable, so each attempt loads a new one.
		for (int attempt = 0; attempt < 5; attempt++) {
			LevelScreen screen = load(level);
			// The 81 tick intro.
			tick(screen, 81);
			stare(screen, untilFlag, untilStage, 2000);
			if (is(screen, untilFlag) || num(screen, "stage") >= untilStage) {
				return screen;
			}
		}
		throw new AssertionError("level " + level + " not won in five tries");
	}

	@Test
	public void everyLevelLoadsAndPlaysWithItsTablesInRange() throws Exception {
		for (int level = 1; level <= 8; level++) {
			LevelScreen screen = load(level);
			tick(screen, 81); // intro
			assertTrue(is(screen, "playing"));
			// Items (and bonus spots first), NPC sight lines, paths and marks are all drawn from
			// the level's tables on the way.
			assertTrue("someone looked on level " + level, stare(screen, "resultShown", 9, 1000));
			assertTrue("items on level " + level, num(screen, "clothesCollected") > 1);
		}
	}

	@Test
	public void winningSavesTheTimeAndUnlocksTheNextLevel() throws Exception {
		AppStore.resetDefaults();
		LevelScreen screen = play(1, "resultShown", 9);
		// Seconds used: 60 less those left.
		int time = 60 - num(screen, "secondsLeft");
		screen.handleKey(-5);
		assertEquals(2, AppStore.unlockedLevels);
		assertEquals(time, AppStore.levelScores[0]);
		assertEquals(1, AppStore.levelFlags[0]);
		AppStore.resetDefaults();
		// A fresh load after the reset proves the values reached the record store.
		new AppStore().load(); // what the next start reads
		assertEquals(2, AppStore.unlockedLevels);
		assertEquals(time, AppStore.levelScores[0]);
		assertEquals(1, AppStore.levelFlags[0]);
		screen.handleKey(-6); // leave the offer
		Game.awaitMessage();
		Game.press(-5); // Load level: the list now offers levels 1 and 2
		Game.awaitValue(Game.menu(), "itemCount", 3);
		Game.press(-1);
		Game.press(-1);
		Game.press(-5); // back item
	}

	@Test
	public void aShortSavedRecordStillLetsTheNextSaveWrite() throws Exception {
		String name = (String) Game.get(Game.app.store, "recordStoreName");
		RecordStore.deleteRecordStore(name);
		RecordStore store = RecordStore.openRecordStore(name, true);
		// A record of four bytes, big-endian 3, with nothing after it.
		store.addRecord(new byte[] { 0, 0, 0, 3 }, 0, 4); // the unlocked levels alone
		store.closeRecordStore();
		new AppStore().load();
		AppStore.levelScores[0] = 42;
		new AppStore().save();
		AppStore.resetDefaults();
		new AppStore().load();
		assertEquals(42, AppStore.levelScores[0]);
		AppStore.resetDefaults();
		// Writes the defaults back so later tests start from an empty progress.
		new AppStore().save();
	}

	@Test
	public void aStareWhileLookedAtCostsALifeAndTheLastEndsTheGame() throws Exception {
		LevelScreen screen = load(2); // two lives
		tick(screen, 81);
		// Holds fire regardless of lookers until a life is lost; 5000 ticks at most.
		for (int i = 0; i < 5000 && num(screen, "lives") == 2; i++) {
			if (!is(screen, "moving") && is(screen, "playing")) {
				screen.handleKey(-5);
			}
			tick(screen, 1);
		}
		assertEquals(1, num(screen, "lives"));
		tick(screen, 101); // the catch countdown, then play resumes
		assertTrue(is(screen, "playing"));
		for (int i = 0; i < 5000 && !is(screen, "pendingEnd"); i++) {
			if (!is(screen, "moving") && is(screen, "playing")) {
				screen.handleKey(-5);
			}
			tick(screen, 1);
		}
		assertEquals(0, num(screen, "lives"));
		screen.handleKey(-5); // ignored until the halves have met
		// No menu message may be posted yet.
		assertEquals(0, Game.app.message.getId() == 4 && Game.app.message.pending ? 1 : 0);
		tick(screen, 40);
		// After 40 ticks both halves rest at their game over limits.
		assertEquals(num(screen, "originY") + Game.app.coords.gameOverTopLimit, num(screen, "lifeTopY"));
		assertEquals(num(screen, "originY") + Game.app.coords.gameOverBottomLimit, num(screen, "lifeBottomY"));
		screen.handleKey(-5);
		assertEquals(4, Game.app.message.getId());
	}

	@Test
	public void theClockRunningOutEndsInGameOver() throws Exception {
		LevelScreen screen = load(1);
		tick(screen, 81);
		// 1201 ticks at 20 a second: just past the 60 s clock.
		tick(screen, 1201);
		assertTrue(is(screen, "timedOut"));
		tick(screen, 61);
		assertTrue(is(screen, "pendingEnd"));
		// Running out of time costs no life.
		assertEquals(3, num(screen, "lives"));
	}

	@Test
	public void pauseStopsTheClockAndQuitAsksFirst() throws Exception {
		LevelScreen screen = load(1);
		tick(screen, 81);
		screen.handleKey(-7);
		int elapsed = num(screen, "elapsedTicks");
		tick(screen, 20);
		assertEquals(elapsed, num(screen, "elapsedTicks"));
		screen.handleKey(-7); // resume
		tick(screen, 1);
		assertFalse(is(screen, "pausePrompt"));
		screen.handleKey(-6);
		assertTrue(is(screen, "quitPrompt"));
		screen.handleKey(-7); // no
		assertFalse(is(screen, "quitPrompt"));
		screen.handleKey(-6);
		Game.app.message.clear();
		// Posting 5 first means an id of 4 can only come from the quit.
		Game.app.message.post(5); // a marker the quit must replace
		screen.handleKey(-6); // yes
		assertEquals(4, Game.app.message.getId());
	}

	@Test
	public void level8GoesThroughItsThreeStagesToTheWinBanner() throws Exception {
		LevelScreen screen = play(8, "resultShown", 2);
		assertEquals(2, num(screen, "stage"));
		for (int i = 0; i < 200 && num(screen, "stage") == 2; i++) {
			tick(screen, 1);
		}
		assertEquals(3, num(screen, "stage"));
		// One press per tick: 70 presses give payProgress 70.
		for (int i = 0; i < 70; i++) {
			screen.handleKey(-5);
			tick(screen, 1);
		}
		assertEquals(70, num(screen, "payProgress"));
		tick(screen, 80);
		assertTrue(is(screen, "resultShown"));
		assertTrue(num(screen, "sparkRadiusX") >= 100);
	}
}
