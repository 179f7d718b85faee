package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Draws text from one horizontal strip image: each glyph is a column range of it, indexed by
 * character code 0..255, and all glyphs share the image height.
 */
public final class BitmapFont {
	private Image image = null;

	private short[] glyphX = new short[256]; // Start X position of each glyph
	private short[] glyphWidth = new short[256]; // Width of each glyph
	private int lineHeight = 0;

	public final void release() {
		this.image = null;
		this.glyphX = null;
		this.glyphWidth = null;
	}

	/**
	 * Expects basePath.png and basePath.dat; the .dat holds 256 pairs of big-endian shorts (x,
	 * width). Any failure, including a short file, returns false.
	 */
	public final boolean load(MIDlet app, String basePath) {
		try {
			// 1. Load image
			this.image = Image.createImage(basePath + ".png");

			// 2. Load geometry table from .dat file
			DataInputStream dis = new DataInputStream(app.getClass().getResourceAsStream(basePath + ".dat"));
			try {
				// Read 256 records
				for (int i = 0; i < 256; i++) {
					this.glyphX[i] = dis.readShort();
					this.glyphWidth[i] = dis.readShort();
				}

				// The line height is the atlas height, so the atlas must be exactly one row of glyphs.
				this.lineHeight = this.image.getHeight(); // Height is the same for all characters		
			} finally {
				dis.close();
			}
		} catch (Exception e) {
			return false;
		}
		System.gc();
		return true;
	}

	// Calculates the pixel width of the widest line of a string
	public final int maxLineWidth(String text, int letterSpacing) {
		// The appended newline flushes the last line, so its width is counted like the others.
		text += "\n";
		int blockWidth = 0, totalMaxWidth = 0;
		int charCode = 0;
		int textLength = text.length();

		for (int i = 0; i < textLength; i++) {
			charCode = text.charAt(i);

			// Map Cyrillic 'А'..'я' (1040..1103) onto the single-byte glyph table (192..255)
			if (charCode >= 1040 && charCode <= 1103) {
				// 1040 - 848 = 192 and 1103 - 848 = 255; other codes above 255 are not remapped
				// and would index past the 256-entry tables.
				charCode -= 848;
			}

			if (charCode == '\n') {
				if (totalMaxWidth < blockWidth) {
					totalMaxWidth = blockWidth;
				}
				blockWidth = 0;
				continue;
			}

			if (charCode < 0) {
				continue;
			}

			// Letter spacing is added after every glyph, trailing one included: "ab" with widths 5
			// and 6 and spacing 1 measures 13.
			blockWidth += this.glyphWidth[charCode] + letterSpacing;
		}
		return totalMaxWidth;
	}

	// MeasureHeight calculates the total height of a text block
	public final int measureHeight(String text, int lineSpacing) {
		// The appended newline makes an empty string one line tall; every line, the last included,
		// adds lineSpacing.
		text += "\n";
		int charCode = 0;
		int totalHeight = 0;
		int textLength = text.length();

		for (int i = 0; i < textLength; i++) {
			charCode = text.charAt(i);

			if (charCode >= 1040 && charCode <= 1103) { // А-я
				charCode -= 848; // (0x0410 - 0x0350 = 192)
			}

			if (charCode == '\n') {
				totalHeight += this.lineHeight;
				totalHeight += lineSpacing;
			}
		}
		return totalHeight;
	}

	// drawLine draws a single line of text
	private void drawLine(Graphics g, String text, int startX, int startY, int letterSpacing) {
		int xOffset = startX;
		int charCode = 0;
		int textLength = text.length();

		for (int i = 0; i < textLength; i++) {
			charCode = text.charAt(i);

			// Normalize encoding to match loaded table
			if (charCode >= 1040 && charCode <= 1103) {
				charCode -= 848;
			}

			if (charCode < 0) {
				continue;
			}

			// Draw region from atlas
			// Arguments: (image, x_src, y_src, width, height, transform, x_dest, y_dest,
			// anchor)
			g.drawRegion(this.image,
					this.glyphX[charCode], 0,
					this.glyphWidth[charCode], this.lineHeight,
					Sprite.TRANS_NONE,
					xOffset, startY,
					Graphics.TOP | Graphics.LEFT);

			xOffset += this.glyphWidth[charCode] + letterSpacing;
		}
	}

	// DrawText draws a text block
	// alignX/alignY: 0 - x/y is the left/top edge, 1 - text is centred on x/y
	public final void drawText(Graphics g, String text, int x, int y, int alignX, int alignY, int letterSpacing,
			int lineSpacing) {
		String line = "";
		int charCode = 0;
		// With alignY 1 the block's top sits half its height above y; with 0 it starts at y.
		int startY = y - (((this.measureHeight(text, lineSpacing) / 2)) * alignY);
		int textLength;
		char c;

		text += "\n";
		textLength = text.length();

		for (int i = 0; i < textLength; i++) {
			c = text.charAt(i);

			if (c >= 'А' && c <= 'я') { // Check Cyrillic range
				// 0x350 is 848, the same Cyrillic shift as the other methods; drawLine shifts
				// again only codes still in 1040..1103, so remapped ones stay put.
				c -= 0x350;
			}
			charCode = c;

			if (charCode == '\n') {
				// Each line is centred on its own width when alignX is 1.
				this.drawLine(g, line, x - (((this.maxLineWidth(line, letterSpacing) / 2)) * alignX), startY,
						letterSpacing);
				startY += this.lineHeight + lineSpacing;
				line = "";
				continue;
			}
			line += c;
		} // end loop
	}
}
