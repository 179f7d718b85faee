package unnamed;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Exit from the menu ends the MIDlet. */
public class ExitTest {
	@Test
	public void exitEndsTheMidlet() throws Exception {
		Game.toMenu();
		Game.awaitMessage();
		// Up from the first item wraps to the last, Exit.
		Game.press(-1); // wraps to Exit
		Game.press(-5);
		// Up to 5 s for exit to clear app.message.
		for (int i = 0; i < 100 && Game.app.message != null; i++) {
			Thread.sleep(50);
		}
		assertNull(Game.app.message);
		assertNull(Game.get(Game.app, "gameScreen"));
	}
}
