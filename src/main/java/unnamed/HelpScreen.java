package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import mainpackage.Application;

public final class HelpScreen extends BaseScreen {
	// Box table entry of the help box
	private static final int BOX = 10;
	// Pixels the text moves per tick while up or down is held
	private static final int SCROLL_STEP = 4;

	private DialogBox scroller = null;

	private Image background = null; // Title background
	private Image textImage = null; // Help text (taller than the box)
	private Image menuButton = null; // "[< MENU]" button image

	// Screen centre
	private int logoX = 0;
	private int logoY = 0;

	private int panelWidth = 0;
	private int panelHeight = 0;

	// How far the text has scrolled up, 0 at its top
	private int textOffset = 0;

	public HelpScreen(Application application) {
		super(application);

		this.logoX = super.app.coords.centerX;
		this.logoY = super.app.coords.centerY;
		this.panelWidth = super.app.coords.screenWidth;
		this.panelHeight = super.app.coords.screenHeight;
	}

	public final void loadStep(int step) throws Exception {
		switch (step) {
			case 4:
				this.scroller = new DialogBox();
				this.scroller.init();
				this.scroller.setFlow(super.app.coords.dialogStepWidths[BOX], super.app.coords.dialogStepHeights[BOX]);
				this.scroller.animateSize(0, 0, super.app.coords.dialogHalfWidths[BOX],
						super.app.coords.dialogHalfHeights[BOX]);
				break;

			case 6:
				this.background = Image.createImage("/othertext/title.png");
				break;

			case 8:
				this.textImage = Image.createImage("/text/helptext.png");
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

	public final void handleKey(int keyCode) {
		// The right soft key returns to the menu.
		if (keyCode == -7) {
			super.app.message.post(4);
		}
	}

	// Held up and down scroll the text, which stops at its ends.
	public final void handleKeyStates(int keyStates) {
		if ((keyStates & GameCanvas.DOWN_PRESSED) != 0) {
			this.textOffset += SCROLL_STEP;
		}
		if ((keyStates & GameCanvas.UP_PRESSED) != 0) {
			this.textOffset -= SCROLL_STEP;
		}
		int maxOffset = this.textImage.getHeight() - (super.app.coords.dialogHalfHeights[BOX] << 1);
		this.textOffset = Math.max(0, Math.min(this.textOffset, maxOffset));
	}

	public final void tick() {
		this.scroller.tick();
	}

	public final void paint(Graphics g) {
		g.drawImage(this.background, this.logoX, this.logoY, 3);

		this.scroller.draw(g, this.logoX, this.logoY);

		g.drawImage(this.menuButton, this.logoX + ((this.panelWidth >> 1) - super.app.coords.softkeyInset),
				this.logoY + ((this.panelHeight - this.menuButton.getHeight()) >> 1), 3);

		// The text shows only inside the box
		g.setClip(this.logoX - this.scroller.halfWidth, this.logoY - this.scroller.halfHeight,
				this.scroller.halfWidth << 1, this.scroller.halfHeight << 1);

		g.drawImage(this.textImage, this.logoX, this.logoY - this.scroller.halfHeight - this.textOffset,
				Graphics.HCENTER | Graphics.TOP);
	}
}
