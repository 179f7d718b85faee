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

	private DialogBox box = null;

	private Image background = null; // Title background
	private Image textImage = null; // Help text (taller than the box)
	private Image menuButton = null; // "[< MENU]" button image

	// Screen centre
	private int centerX = 0;
	private int centerY = 0;

	private int panelWidth = 0;
	private int panelHeight = 0;

	// How far the text has scrolled up, 0 at its top
	private int textOffset = 0;

	public HelpScreen(Application application) {
		super(application);

		this.centerX = super.app.coords.centerX;
		this.centerY = super.app.coords.centerY;
		this.panelWidth = super.app.coords.screenWidth;
		this.panelHeight = super.app.coords.screenHeight;
	}

	/**
	 * The box is made at step 4; paint also needs the images from steps 6, 8 and 12.
	 */
	public final void loadStep(int step) throws Exception {
		switch (step) {
			case 4:
				this.box = new DialogBox();
				this.box.init();
				this.box.setFlow(super.app.coords.dialogStepWidths[BOX], super.app.coords.dialogStepHeights[BOX]);
				this.box.animateSize(0, 0, super.app.coords.dialogHalfWidths[BOX],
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
		this.box.release();
		this.box = null;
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
		// Up and down held together cancel out.
		if ((keyStates & GameCanvas.DOWN_PRESSED) != 0) {
			this.textOffset += SCROLL_STEP;
		}
		if ((keyStates & GameCanvas.UP_PRESSED) != 0) {
			this.textOffset -= SCROLL_STEP;
		}
		// The limit uses the box's target height, not its current one, so it stays fixed while the
		// box grows: a 400 pixel text and half height 100 give 200. Text shorter than the box
		// gives a negative limit, and the outer max makes it 0.
		int maxOffset = this.textImage.getHeight() - (super.app.coords.dialogHalfHeights[BOX] << 1);
		this.textOffset = Math.max(0, Math.min(this.textOffset, maxOffset));
	}

	public final void tick() {
		this.box.tick();
	}

	public final void paint(Graphics g) {
		// Drawn first; the box and the text cover it.
		g.drawImage(this.background, this.centerX, this.centerY, 3);

		this.box.draw(g, this.centerX, this.centerY);

		g.drawImage(this.menuButton, this.centerX + ((this.panelWidth >> 1) - super.app.coords.softkeyInset),
				this.centerY + ((this.panelHeight - this.menuButton.getHeight()) >> 1), 3);

		// The text shows only inside the box
		g.setClip(this.centerX - this.box.halfWidth, this.centerY - this.box.halfHeight,
				this.box.halfWidth << 1, this.box.halfHeight << 1);

		// The text top sits textOffset above the box top; the clip hides all outside the box.
		g.drawImage(this.textImage, this.centerX, this.centerY - this.box.halfHeight - this.textOffset,
				Graphics.HCENTER | Graphics.TOP);
	}
}
