package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Start, START screen, logo, title, menu. */
public class StartTest {
	@Test
	public void soundOnPlaysTheLogoAndFireReachesTheMenu() throws Exception {
		Game.start();
		Game.await(2);
		assertEquals("1234", Game.app.getAppProperty("Code"));
		Game.press(-6); // sound on
		Game.await(3);
		assertEquals(1, Game.app.store.soundEnabled);
		LogoScreen logo = (LogoScreen) Game.get(Game.canvas(), "logoScreen");
		assertNotNull(Game.get(logo, "sound1"));
		// The logo runs to its end and posts the title by itself.
		for (int i = 0; i < 400 && Game.state() == 3; i++) {
			Thread.sleep(50);
		}
		Game.await(4);
		Game.press(-3); // only 5 or fire leave the title
		// Lets the key be handled before checking that state 4 still holds.
		Game.sleepTicks(4);
		assertEquals(4, Game.state());
		Game.press(53);
		Game.await(5);
	}
}
