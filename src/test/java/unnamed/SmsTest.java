/*
 * Checks the purchase message against the emulator's SMS connection, which refuses each message
 * unless delivering is switched on. Both a Buy from the menu and the offer after a won level must
 * send the descriptor's Code property, and each must show a different state for a refused send and
 * a delivered one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/** The purchase by SMS from the menu and after a won level, with noSMS 0. */
public class SmsTest {
	@BeforeClass
	public static void startGame() throws Exception {
		LevelTest.startGame();
	}

	@After
	public void refuseAgain() {
		// Resets the connection to refusing, so each test starts from a failed send.
		Connection.setDelivering(false);
	}

	private static void awaitMessageState(MenuScreen menu, int state) throws Exception {
		Game.until(() -> ((Integer) Game.get(menu, "messageState")).intValue() == state);
		assertEquals(state, Game.get(menu, "messageState"));
	}

	@Test
	public void buySendsTheCodeToTheShortNumberAndShowsWhatTheOperatorAnswered() throws Exception {
		Game.awaitMessage();
		MenuScreen menu = Game.menu();
		Game.press(-2);
		Game.press(-5); // Buy: refused by the operator
		awaitMessageState(menu, 4);
		// The address is built from the Short-Number property and the text is the Code property.
		assertEquals("sms://" + Game.app.getAppProperty("Short-Number"), Connection.lastAddress());
		assertEquals(Game.app.getAppProperty("Code"), Connection.lastText());
		Game.press(-6);
		awaitMessageState(menu, 2); // the offer
		Game.press(-6);
		Game.awaitValue(menu, "messageFlag", Boolean.FALSE);
		Connection.setDelivering(true);
		Game.press(-2);
		Game.press(-5);
		awaitMessageState(menu, 5); // sent
		assertFalse(((SmsSender) Game.get(menu, "smsSender")).failed);
		Game.press(-6);
	}

	@Test
	public void theOfferAfterAWonLevelSendsWithTheRightSoftKey() throws Exception {
		LevelScreen screen = LevelTest.play(1, "resultShown", 9);
		screen.handleKey(-5);
		assertEquals(1, Game.get(screen, "promptType"));
		screen.handleKey(-7);
		assertEquals(3, Game.get(screen, "promptType"));
		// Sending runs on another thread; the loop ticks and waits for up to 100 rounds for it to
		// leave the sending prompt.
		for (int i = 0; i < 100 && ((Integer) Game.get(screen, "promptType")).intValue() == 3; i++) {
			LevelTest.tick(screen, 1);
			Thread.sleep(10);
		}
		assertEquals(4, Game.get(screen, "promptType")); // not sent
		assertEquals(Game.app.getAppProperty("Code"), Connection.lastText());
		screen.handleKey(-6);
		assertEquals(2, Game.get(screen, "promptType"));
		Game.app.message.clear();
		screen.handleKey(-6);
		assertEquals(4, Game.app.message.getId());
	}
}
