/*
 * Run with the nosms descriptor, pressing Buy brings the menu's message state to 2, and the
 * emulator's SMS connection records no address, so nothing was sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.cldc.sms.Connection;

/** With noSMS not 0, Buy only shows the offer. */
public class NoSmsTest {
	@Test
	public void buyOnlyShowsTheOffer() throws Exception {
		Game.jad = "src/test/resources/nosms.jad";
		Game.toMenu();
		Game.awaitMessage();
		Game.press(-2);
		Game.press(-5);
		Game.awaitValue(Game.menu(), "messageState", 2);
		assertNull(Connection.lastAddress());
	}
}
