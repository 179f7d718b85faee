package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.Application;

public final class CreditsScreen extends BaseScreen {
	private DialogBox scroller = null;

	private Image background = null; // Title background
	private Image textImage = null; // Copyright text (for scroll)
	private Image menuButton = null; // "[< MENU]" button image

	// Screen centre
	private int logoX = 0;
    private int logoY = 0;

	private int panelWidth = 0;
	private int panelHeight = 0;

	public CreditsScreen(Application application) {
		super(application);

		this.logoX = super.app.coords.centerX;
		this.logoY = super.app.coords.centerY;
		this.panelWidth = super.app.coords.screenWidth;
		this.panelHeight = super.app.coords.screenHeight;
	}

	public final void loadStep(int step) throws Exception {
		switch (step) {
			case 4:
				// Creating text object
				this.scroller = new DialogBox();
				this.scroller.init();
				// Credits text frame size in pixels
				this.scroller.setFlow(super.app.coords.dialogStepWidths[1], super.app.coords.dialogStepHeights[1]);

				// Scroll text bounds
				this.scroller.animateSize(0, 0, super.app.coords.dialogHalfWidths[1], super.app.coords.dialogHalfHeights[1]);

				break;

			case 6:
				this.background = Image.createImage("/othertext/title.png");
				break;

			case 8:
				// Reading scroll text for Credits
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
		this.scroller.release();
		this.scroller = null;
		this.menuButton = null;

		super.app = null;
	}

	// Input handling routines

	public final void handleKey(int keyCode) {
		// -7 is the right soft key on many handsets; it returns to the menu.
		if (keyCode == -7) {
			super.app.message.post(4);
		}
	}

	public final void tick() {
		this.scroller.tick();
	}

	public final void paint(Graphics g) {
		g.drawImage(this.background, this.logoX, this.logoY, 3);

		// Draw scrolling text (will show only in valid area)
		this.scroller.draw(g, this.logoX, this.logoY);

		// Draw "[< MENU]" button here
		g.drawImage(this.menuButton, this.logoX + ((this.panelWidth >> 1) - super.app.coords.softkeyInset),
				this.logoY + ((this.panelHeight - this.menuButton.getHeight()) >> 1), 3);

		// ----
		// Clip to the scroller area before drawing the text image
		// ----

		g.setClip(this.logoX - this.scroller.halfWidth - 4, this.logoY - this.scroller.halfHeight - 4,
				(this.scroller.halfWidth << 1) + 8, (this.scroller.halfHeight << 1) + 8);

		g.drawImage(this.textImage, this.logoX, this.logoY, 3);
	}
}
