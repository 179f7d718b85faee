package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A sprite placed by an anchor: centred on x, and anchorOffset below its top on y (half the frame
 * height unless a caller sets it).
 */
public final class LayerSprite extends Sprite {
   public int anchorOffset = 0;
   private int x = 0;
   private int y = 0;

   public LayerSprite(Image image) {
      super(image);
      // One frame, so the whole image height is used.
      this.anchorOffset = this.getHeight() >> 1;
   }

   public LayerSprite(Image image, int frameWidth, int frameHeight) {
      super(image, frameWidth, frameHeight);
      this.anchorOffset = frameHeight >> 1;
   }

   public final void moveTo(int x, int y) {
      this.x = x;
      this.y = y;
      // The anchor point is kept for posX and posY; the sprite's top left is derived from it.
      // Width 32 and offset 16: moveTo(100, 50) places it at 84, 34.
      this.setPosition(x - (this.getWidth() >> 1), y - this.anchorOffset);
   }

   public final int posX() {
      return this.x;
   }

   public final int posY() {
      return this.y;
   }

   public final void centerAt(int x, int y) {
      // Ignores anchorOffset and leaves posX and posY at their last moveTo values.
      this.setPosition(x - (this.getWidth() >> 1), y - (this.getHeight() >> 1));
   }
}
