/*
 * Draws a mark at a numbered spot of a scene. Up to three fixed images appear, one more every
 * second animate call, and once all three are out, one of three animated sprites is drawn on the
 * last image's position. animate moves markPhase from 0 to 2 and then steps the sprites; draw
 * reads the same phase, and reset starts it at 0 again. load must run before draw or animate.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MarkOverlay {
   private LayerSprite[] markSprites = new LayerSprite[]{null, null, null};
   private Image[] markImages = new Image[]{null, null, null};
   private int markPhase = 0;
   private int tick = 0;
   /**
    * Indexed [scene - 1][spot][image]; scenes 1 to 7 have 2, 2, 3, 3, 3, 3 and 4 spots. Scene 1,
    * spot 0 drawn at (120, 160) puts the images at (212, 90), (208, 80) and (192, 60).
    */
   private int[][][] pawOffsetsX = new int[][][]{{{92, 88, 72}, {-75, -68, -55}}, {{-62, -50, -25}, {102, 105, 88}}, {{105, 100, 87}, {-94, -92, -85}, {-33, -50, -70}}, {{94, 93, 73}, {4, 17, 38}, {-88, -74, -50}}, {{55, 44, 22}, {-26, -22, -3}, {-69, -58, -36}}, {{-77, -66, -68}, {-24, -34, -58}, {111, 111, 96}}, {{82, 73, 50}, {-17, -29, -54}, {-91, -98, -92}, {-47, -56, -62}}};
   private int[][][] pawOffsetsY = new int[][][]{{{-70, -80, -100}, {-65, -78, -100}}, {{-145, -148, -140}, {-102, -115, -130}}, {{-28, -48, -70}, {-20, -33, -60}, {-147, -142, -124}}, {{-84, -95, -113}, {-138, -141, -133}, {-135, -141, -141}}, {{-135, -138, -132}, {-108, -120, -133}, {-115, -122, -128}}, {{-82, -93, -117}, {-134, -127, -127}, {-134, -120, -98}}, {{-127, -138, -132}, {-132, -126, -127}, {-85, -94, -117}, {-77, -85, -108}}};

   public final void load() throws Exception {
      this.markSprites[0] = new LayerSprite(Image.createImage("/mark/que.png"), 14, 22);
      this.markSprites[1] = new LayerSprite(Image.createImage("/mark/exc.png"), 10, 21);
      this.markSprites[2] = new LayerSprite(Image.createImage("/mark/migalka.png"), 17, 21);

      for (int i = 0; i < this.markImages.length; ++i) {
         this.markImages[i] = Image.createImage("/mark/ob" + i + ".png");
      }
   }

   public final void unload() {
      for (int i = 0; i < this.markSprites.length; ++i) {
         this.markSprites[i] = null;
      }

      for (int i = 0; i < this.markImages.length; ++i) {
         this.markImages[i] = null;
      }
   }

   public final void reset() {
      this.markPhase = 0;
   }

   public final void animate() {
      ++this.tick;
      // tick reaches 2 on every second call and resets, so the phase grows on calls 2 and 4, and
      // after that sprites 0 and 1 step on every second call. Sprite 2 steps on every call once
      // the phase is 2.
      if (this.tick > 1) {
         this.tick = 0;
         if (this.markPhase < 2) {
            ++this.markPhase;
         } else {
            this.markSprites[0].nextFrame();
            this.markSprites[1].nextFrame();
         }
      }

      if (this.markPhase == 2) {
         this.markSprites[2].nextFrame();
      }

   }

   public final void draw(Graphics graphics, int x, int y, int scene, int spot, int markType) {
      // Only scene and markType are range-checked; spot must lie within that scene's table.
      if (markType >= 0 && markType <= 2 && scene >= 1 && scene <= 7) {
         for (int i = 0; i <= this.markPhase; ++i) {
            graphics.drawImage(this.markImages[i], x + this.pawOffsetsX[scene - 1][spot][i], y + this.pawOffsetsY[scene - 1][spot][i], 3);
         }

         if (this.markPhase == 2) {
            this.markSprites[markType].moveTo(x + this.pawOffsetsX[scene - 1][spot][this.markPhase], y + this.pawOffsetsY[scene - 1][spot][this.markPhase]);
            this.markSprites[markType].paint(graphics);
         }

      }
   }
}
