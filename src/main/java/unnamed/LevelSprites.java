package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Animated level sprites drawn in one or both layers; state reports how far the layer-1 animation
 * has run (0 idle, 1 running, 2 from the first frame number read from the table on, 3 past the
 * second).
 */
public final class LevelSprites {
	private int count = 0;
	private byte[] layerType = null; // 1 = layer 1, 2 = layer 2, 3 = both
	private byte[] blinkBit = null;
	private LayerSprite[] sprites = null;

	private int stage2Frame = 0;
	private int stage3Frame = 0;

	private byte[] frameDelay = null;
	private int[] frameTimer = null;
	private byte[] repeatCount = null;

	public int state = 0;
	private Random random = new Random();
	public int pauseTicks = 0;

	public LevelSprites(DataTable data, int levelNo, int fixX, int fixY) throws Exception {
		count = data.size;

		// The table holds the frame numbers that set state 2 and 3.
		stage2Frame = data.stage2Frame;
		stage3Frame = data.stage3Frame;

		frameDelay = new byte[count];
		repeatCount = new byte[count];
		frameTimer = new int[count];

		layerType = new byte[count];
		blinkBit = new byte[count];

		sprites = new LayerSprite[count];

		for (int i = 0; i < count; i++) {
			// Fill config from table
			frameDelay[i] = data.flagsA[i];
			repeatCount[i] = data.flagsB[i];
			frameTimer[i] = 0;

			layerType[i] = data.flagsC[i];
			blinkBit[i] = data.flagsD[i];

			// --- Create sprite ---

			// Load image
			Image img = Image.createImage("/game/level" + levelNo + "/" + data.texts[i]);

			sprites[i] = new LayerSprite(img, data.values[i], data.keys[i]);
			sprites[i].setPosition(data.offsets[i] + fixX, data.counts[i] + fixY);

			System.out.println("--->  i= " + i);
		}

		// Add frame animations if provided
		if (data.grid != null) {
			for (int i = 0; i < count; i++) {
				if (data.grid[i] != null) {
					sprites[i].setFrameSequence(data.grid[i]);
				}
			}
		}
	}

	public final void dispose() {
		for (int i = 0; i < count; i++) {
			sprites[i] = null;
		}
		layerType = null;
		blinkBit = null;
		frameDelay = null;
		repeatCount = null;
		frameTimer = null;
		sprites = null;
	}

	public final void reset() {
		this.state = 0;
		for (int i = 0; i < count; i++) {
			sprites[i].setFrame(0);
		}
	}

	public final void render(Graphics g, boolean isLayer1, boolean isGamePaused, int mask) {
		if (this.state == 0) {
			this.state = 1;
		}

		// --- Render frame ---

		for (int i = 0; i < count; i++) {
			// Render flag matches?
			if ((!isLayer1 || this.layerType[i] != 1) && (isLayer1 || this.layerType[i] != 2) && this.layerType[i] != 3) {
				continue;
			}
			// Non-zero blink bit: draw only while that bit of the mask is set
			if (this.blinkBit[i] != 0) {
				// Draws only while bit blinkBit of mask is set; for example blinkBit 3 with mask 8
				// draws.
				if ((mask >> this.blinkBit[i]) % 2 != 1) {
					continue;
				}
			}
			this.sprites[i].paint(g);
		}

		// --- Blocking logic ---

		if (this.pauseTicks > 0) {
			// While paused by ticks, sprites are still drawn but no animation advances.
			this.pauseTicks--;
			return;
		}

		// --- Advance animation ---

		for (int i = 0; i < count; i++) {
			if (isGamePaused) {
				continue;
			}
			// Layer-type-3 sprites advance only on the layer-2 pass, so they do not move twice per
			// frame.
			if (isLayer1 ? this.layerType[i] == 1 : this.layerType[i] == 2 || this.layerType[i] == 3) {
				this.frameTimer[i]++;
			}

			// Wait until the frame delay has passed
			if (this.frameTimer[i] <= this.frameDelay[i]) {
				continue;
			}

			this.frameTimer[i] = 0;

			// A repeat is used up each time the sequence reaches its last frame.
			if (this.sprites[i].getFrameSequenceLength() - 1 == this.sprites[i].getFrame() && this.repeatCount[i] > 1) {
				this.repeatCount[i] = (byte) (this.repeatCount[i] - 1);
			}

			// On the last frame, linger at random while repeats remain
			if (this.random.nextInt(8) > 5 || this.repeatCount[i] <= 1
					|| this.sprites[i].getFrameSequenceLength() - 1 != this.sprites[i].getFrame()) {
				this.sprites[i].nextFrame();
			}
			if (this.repeatCount[i] == 1) {
				// When repeats run out it rearms with 20..59, so the lingering never ends for
				// good.
				this.repeatCount[i] = (byte) (20 + this.random.nextInt(40));
			}

			// Stage control
			if (isLayer1 && this.layerType[i] == 1) {
				if (this.sprites[i].getFrame() >= this.stage2Frame) {
					this.state = 2;
				}
				if (this.sprites[i].getFrame() > this.stage3Frame) {
					this.state = 3;
				}
				// Back at frame 0 after reaching stage 2 or 3, the cycle restarts from idle.
				if (this.sprites[i].getFrame() == 0 && this.state >= 2) {
					this.state = 0;
				}
			}
		}
	}
}
