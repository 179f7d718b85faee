/*
 * Draws the title background, the game-name logo and a blinking press-key prompt, and posts
 * message 4 (menu) when 5 or the select key (-5) is pressed.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.Application;

public final class TitleScreen extends BaseScreen {
	private Image titleImage = null;
	private Image titleLogo = null;
	private Image pressKeyImage = null;

	private int blinkFrame = 0;

	// Screen centre
	private int centerX = 0;
    private int centerY = 0;

	public TitleScreen(Application application) {
		super(application);
		this.centerX = super.app.coords.centerX;
		this.centerY = super.app.coords.centerY;
	}

	/**
	 * blinkFrame cycles through 0 to 10, which is eleven ticks, and the prompt shows for values 0
	 * to 4, so it is on for 5 ticks out of 11.
	 */
	public final void tick() {
		this.blinkFrame++;
		if (this.blinkFrame > 10) {
			this.blinkFrame = 0;
		}
	}

	// Draws the title screen
	public final void paint(Graphics g) {
		// Nothing is drawn until loadStep has set all three images.
		if (this.titleImage == null || this.pressKeyImage == null || this.titleLogo == null) {
			return;
		}

		g.drawImage(this.titleImage, this.centerX, this.centerY, 3);
		g.drawImage(this.titleLogo, this.centerX, this.centerY + super.app.coords.titleNameOffsetY,
				3);
		if (this.blinkFrame < 5) {
			g.drawImage(this.pressKeyImage, this.centerX, this.centerY + super.app.coords.pressKeyOffsetY, 3);
		}
	}

	// --- Key press handlers ---

	public final void handleKey(int keyCode) {
		if (keyCode != Canvas.KEY_NUM5 && keyCode != -5) {
			return;
		}

		super.app.message.post(4);
	}

	/**
	 * Cases fall through. Step 4 loads the logo and then, via case 8, the background, and step 8
	 * loads only the background. Step 15 loads the prompt and returns at default, as every other
	 * step does.
	 */
	public final void loadStep(int step) throws Exception {
		switch (step) {
			case 4:
				this.titleLogo = Image.createImage("/othertext/game_name.png");
				
			case 8:
				break;

			case 15:
				this.pressKeyImage = Image.createImage("/text/pressanykey.png");

			default:
				return;
		} // switch

		this.titleImage = Image.createImage("/othertext/title.png");		
	}

	public final void release() {
		this.titleImage = null;
		this.titleLogo = null;
		this.pressKeyImage = null;

		super.app = null;
	}
}
