/*
 * Shows the picture of each won level inside a dialog box that grows from nothing to the picture's
 * size. loadStep builds everything in a fixed order: step 2 creates the box, steps 4 and 6 load
 * the button images, step 8 loads the pictures and records which levels are won, and step 10 shows
 * the first of them. handleKey posts the menu message (id 4) or steps through the won levels with
 * wrap-around. tick grows the box, and paint clips the picture to the box's current size, so each
 * picture is uncovered as the box grows.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.AppStore;
import mainpackage.Application;

/**
 * Shows one picture per won level (AppStore.levelFlags); left and right step between them.
 */
public final class GalleryScreen extends BaseScreen {
	// Box table entry of the gallery box
	private static final int BOX = 2;

	private DialogBox box = null;

	private Image leftArrow = null;
	private Image rightArrow = null;
	private Image menuButton = null; // "[< MENU]" button image
	/**
	 * Indexed by level; an entry stays null unless that level's flag is 1.
	 */
	private Image[] pictures = new Image[AppStore.levelFlags.length]; // Loaded for won levels only

	// Indexes of the won levels, and which of them is shown
	private int[] wonLevels = new int[AppStore.levelFlags.length];
	/**
	 * Counts the filled entries of wonLevels; with flags {1, 0, 1} it ends at 2 and wonLevels
	 * starts {0, 2}.
	 */
	private int wonCount = 0;
	/**
	 * An index into wonLevels, not a level number.
	 */
	private int current = 0;

	// Screen centre
	private int centerX = 0;
	private int centerY = 0;

	private int panelWidth = 0;
	private int panelHeight = 0;

	public GalleryScreen(Application application) {
		super(application);

		this.centerX = super.app.coords.centerX;
		this.centerY = super.app.coords.centerY;
		this.panelWidth = super.app.coords.screenWidth;
		this.panelHeight = super.app.coords.screenHeight;
	}

	/**
	 * Any other step does nothing; step 10 relies on the box from step 2 and the pictures from
	 * step 8 already being there.
	 */
	public final void loadStep(int step) throws Exception {
		switch (step) {
			case 2:
				this.box = new DialogBox();
				this.box.init();
				// BOX picks this screen's row from the coordinate tables for the step and the
				// initial target size.
				this.box.setFlow(super.app.coords.dialogStepWidths[BOX], super.app.coords.dialogStepHeights[BOX]);
				this.box.animateSize(0, 0, super.app.coords.dialogHalfWidths[BOX],
						super.app.coords.dialogHalfHeights[BOX]);
				break;

			case 4:
				this.leftArrow = Image.createImage("/buttons/left.png");
				this.rightArrow = Image.createImage("/buttons/right.png");
				break;

			case 6:
				this.menuButton = Image.createImage("/controls/menu.png");
				break;

			case 8:
				for (int i = 0; i < AppStore.levelFlags.length; i++) {
					if (AppStore.levelFlags[i] == 1) {
						// File names count from 1, so index 0 loads level1.png.
						this.pictures[i] = Image.createImage("/gallery/level" + (i + 1) + ".png");
						this.wonLevels[this.wonCount++] = i;
					}
				}
				break;

			case 10:
				// With no won level the box keeps growing to its table size and nothing is drawn
				// in it.
				if (this.wonCount > 0) {
					this.show(0);
				}
				break;
		} // switch
	}

	// Shows the given won level's picture; the box grows to its size.
	private void show(int index) {
		this.current = index;
		Image picture = this.pictures[this.wonLevels[index]];
		// The box restarts from zero on every change, so each new picture grows into view; a 120
		// by 80 picture gives a target of 60 by 40.
		this.box.animateSize(0, 0, picture.getWidth() >> 1, picture.getHeight() >> 1);
	}

	public final void release() {
		for (int i = 0; i < this.pictures.length; i++) {
			this.pictures[i] = null;
		}
		this.box.release();
		this.box = null;
		this.leftArrow = null;
		this.rightArrow = null;
		this.menuButton = null;

		// After release the screen has no application reference, so it must not handle keys or
		// paint again.
		super.app = null;
	}

	public final void handleKey(int keyCode) {
		switch (keyCode) {
			case -7:
				super.app.message.post(4);
				break;
			case Canvas.KEY_NUM4:
			case -3:
				if (this.wonCount > 0) {
					// Adding wonCount - 1 instead of subtracting 1 keeps the operand of %
					// non-negative: current 0 of 3 gives (0 + 2) % 3 = 2, the last picture.
					this.show((this.current + this.wonCount - 1) % this.wonCount);
				}
				break;
			case Canvas.KEY_NUM6:
			case -4:
				if (this.wonCount > 0) {
					this.show((this.current + 1) % this.wonCount);
				}
				break;
		}
	}

	public final void tick() {
		this.box.tick();
	}

	public final void paint(Graphics g) {
		this.box.draw(g, this.centerX, this.centerY);

		// Anchor 3 is HCENTER | VCENTER; the button sits softkeyInset in from the right edge and
		// against the bottom.
		g.drawImage(this.menuButton, this.centerX + ((this.panelWidth >> 1) - super.app.coords.softkeyInset),
				this.centerY + ((this.panelHeight - this.menuButton.getHeight()) >> 1), 3);

		if (this.wonCount > 1) {
			// Each arrow sits one arrow width outside the box's current edge, so the arrows move
			// outward as the box grows.
			g.drawImage(this.leftArrow, this.centerX - this.box.halfWidth - this.leftArrow.getWidth(), this.centerY, 3);
			g.drawImage(this.rightArrow, this.centerX + this.box.halfWidth + this.rightArrow.getWidth(), this.centerY, 3);
		}

		if (this.wonCount > 0) {
			// The clip is the box's current rectangle, so only the part of the picture inside the
			// grown box shows; the clip is left set after paint returns.
			g.setClip(this.centerX - this.box.halfWidth, this.centerY - this.box.halfHeight, this.box.halfWidth << 1,
					this.box.halfHeight << 1);
			g.drawImage(this.pictures[this.wonLevels[this.current]], this.centerX, this.centerY, 3);
		}
	}
}
