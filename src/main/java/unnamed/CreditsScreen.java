package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.Application;

public final class CreditsScreen extends BaseScreen {
	private DialogBox box = null;

	private Image background = null; // Title background
	private Image textImage = null; // Copyright text
	private Image menuButton = null; // "[< MENU]" button image

	// Screen centre
	private int centerX = 0;
    private int centerY = 0;

	private int panelWidth = 0;
	private int panelHeight = 0;

	public CreditsScreen(Application application) {
		super(application);

		this.centerX = super.app.coords.centerX;
		this.centerY = super.app.coords.centerY;
		this.panelWidth = super.app.coords.screenWidth;
		this.panelHeight = super.app.coords.screenHeight;
	}

	/**
	 * Only steps 4, 6, 8 and 12 load anything; every other step does nothing.
	 */
	public final void loadStep(int step) throws Exception {
		switch (step) {
			case 4:
				// The box the text shows in
				this.box = new DialogBox();
				// The box starts at half size 0 by 0 and grows toward the configured halves on
				// each tick.
				this.box.init();
				// Growth per tick
				this.box.setFlow(super.app.coords.dialogStepWidths[1], super.app.coords.dialogStepHeights[1]);

				// Full half size
				this.box.animateSize(0, 0, super.app.coords.dialogHalfWidths[1], super.app.coords.dialogHalfHeights[1]);

				break;

			case 6:
				this.background = Image.createImage("/othertext/title.png");
				break;

			case 8:
				// Credits text
				this.textImage = Image.createImage("/text/copyright.png");
				break;

			case 12:
				this.menuButton = Image.createImage("/controls/menu.png");
				break;

		} // switch
	}

	public final void release() {
		this.background = null;
		this.textImage = null;
		this.box.release();
		this.box = null;
		this.menuButton = null;

		super.app = null;
	}

	// Input handling routines

	public final void handleKey(int keyCode) {
		if (keyCode == -7) {
			// The right soft key (-7) posts message 4, which the canvas handles by loading the
			// menu.
			super.app.message.post(4);
		}
	}

	public final void tick() {
		this.box.tick();
	}

	public final void paint(Graphics g) {
		// Anchor 3 is HCENTER | VCENTER, so each image is centred on the point given.
		g.drawImage(this.background, this.centerX, this.centerY, 3);

		// Draw the box
		this.box.draw(g, this.centerX, this.centerY);

		// Draw "[< MENU]" button here
		g.drawImage(this.menuButton, this.centerX + ((this.panelWidth >> 1) - super.app.coords.softkeyInset),
				this.centerY + ((this.panelHeight - this.menuButton.getHeight()) >> 1), 3);

		// ----
		// Clip to the box area before drawing the text image
		// ----

		g.setClip(this.centerX - this.box.halfWidth - 4, this.centerY - this.box.halfHeight - 4,
				(this.box.halfWidth << 1) + 8, (this.box.halfHeight << 1) + 8);

		// The clip is the box rectangle widened by 4 pixels on each side, so only the part of the
		// text inside the growing box shows.
		g.drawImage(this.textImage, this.centerX, this.centerY, 3);
	}
}
