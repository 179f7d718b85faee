/*
 * Plays an intro animation in which the box sprite drops in from above, steps through its frames,
 * shows the inside and doors, lets the baby sprite play, bounces the table once and then posts
 * message 5. loadStage builds it in pieces: stage 1 makes the sound clips and the baseline logoY,
 * stages 4 to 14 create sprites, and stage 16 places and hides them, so stage 16 must come last
 * and before update or paint. Each update call runs exactly one phase (box, then baby, then
 * table), picked by which frame sequence has not yet reached its last index. After the table
 * settles, done is set and message 5 is posted on each tick after the 50th.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.Application;

public final class LogoScreen extends BaseScreen {
   private LayerSprite baby = null;
   private LayerSprite box = null;
   private LayerSprite inside = null;
   private LayerSprite door1 = null;
   private LayerSprite door2 = null;
   private LayerSprite door3 = null;
   private LayerSprite table = null;
   private LayerSprite shadow = null;
   private LayerSprite trace = null;
   private LayerSprite pyhLeft0 = null;
   private LayerSprite pyhRight0 = null;
   private LayerSprite pyhLeft1 = null;
   private LayerSprite pyhRight1 = null;
   private LayerSprite pyhLeft2 = null;
   private LayerSprite pyhRight2 = null;
   /**
    * boxFrames and boxOffsets run in parallel, one entry per step of the box sequence (37 steps);
    * each offset is added to logoY to give the box's height on that step, so step 6 puts it 27
    * pixels above the baseline.
    */
   private int[] boxFrames = new int[]{0, 1, 2, 3, 4, 3, 2, 1, 2, 3, 2, 5, 5, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 7, 7, 8, 9, 9, 9};
   private int[] boxOffsets = new int[]{0, -2, 0, -1, -7, -20, -27, -20, 0, -1, 0, 0, 0, 0, 0, -5, 0, -5, 0, -5, 0, -5, 0, -5, 0, -5, 0, -5, 0, 0, 0, 2, 2, -20, -27, -20, 0};
   private int[] babyFrames = new int[]{3, 3, 2, 3, 4, 5, 6, 6, 5, 4, 3, 2, 1, 0, 0, 1, 2, 3, 4, 5, 5, 4, 3, 3, 3, 3};
   private int[] babyOffsets = new int[]{15, 0, -25, -10, -1, 1, -1, 0, 2, 3, 4, 3, 2, 1, 0, 1, 2, 3, 2, 0, -1, 2, 5, 2, 1, 0};
   /**
    * The shadow tables have the same 37 entries as the box tables, so the shadow steps once per
    * box step and runs out together with it.
    */
   private int[] shadowFrames = new int[]{0, 1, 2, 3, 3, 3, 3, 2, 2, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 3, 2, 1, 1, 1};
   private int[] shadowOffsets = new int[]{0, 0, 4, 1, -7, -9, -5, -3, 4, 1, 4, 1, 1, 2, 2, -3, 2, -3, 2, -3, 2, -3, 2, -3, 2, -3, 2, -3, 2, 2, 2, 2, 2, 2, -5, -5, 0};
   private int logoY = 0;
   private int stepY = 0;
   private int babyOffsetY = 50;
   // per baby frame, indexed through babyFrames
   private int[] babyAnchorOffsets = new int[]{56, 47, 44, 40, 35, 26, 14};
   private int holdTicks = 0;
   private boolean done = false;
   private SoundClip sound1 = null;
   private SoundClip sound2 = null;
   private SoundClip sound3 = null;
   private boolean soundOn = false;
   private int volume = 100;
   private int centerY = 0;
   private int centerX = 0;

   public LogoScreen(Application application) {
      super(application);
      this.centerX = super.app.coords.centerX;
      this.centerY = super.app.coords.centerY;
      // A soundEnabled of 0 zeroes the volume and leaves soundOn false, so no clips are created,
      // played or stopped.
      this.volume *= super.app.store.soundEnabled;
      if (this.volume > 0) {
         this.soundOn = true;
      }
   }

   public final void loadStage(int stage) throws Exception {
      switch(stage) {
      case 1:
         if (this.soundOn) {
            this.sound1 = new SoundClip("/sound/logo1.mid", "audio/midi", this.volume);
            this.sound2 = new SoundClip("/sound/logo2.mid", "audio/midi", this.volume);
            this.sound3 = new SoundClip("/sound/logo3.mid", "audio/midi", this.volume);
         }

         // For a centerY of 160 this gives a baseline of 200 and a fall step of 200 / 7 = 28
         // pixels.
         this.logoY = this.centerY + 40;
         this.stepY = this.logoY / 7;
         break;
      case 4:
         this.box = new LayerSprite(Image.createImage("/logo/boxAnim.png"), 66, 70);
         this.baby = new LayerSprite(Image.createImage("/logo/babyAnim.png"), 74, 104);
         this.inside = new LayerSprite(Image.createImage("/logo/inside.png"));
         break;
      case 6:
         this.door1 = new LayerSprite(Image.createImage("/logo/door1.png"));
         this.door2 = new LayerSprite(Image.createImage("/logo/door2.png"));
         this.door3 = new LayerSprite(Image.createImage("/logo/door3.png"));
         this.table = new LayerSprite(Image.createImage("/logo/table.png"));
         break;
      case 10:
         this.shadow = new LayerSprite(Image.createImage("/logo/shadowAnim.png"), 68, 18);
         this.trace = new LayerSprite(Image.createImage("/logo/trace.png"));
         this.pyhLeft0 = new LayerSprite(Image.createImage("/logo/pyh_l0.png"));
         break;
      case 12:
         this.pyhRight0 = new LayerSprite(Image.createImage("/logo/pyh_r0.png"));
         this.pyhLeft1 = new LayerSprite(Image.createImage("/logo/pyh_l1.png"));
         break;
      case 14:
         this.pyhRight1 = new LayerSprite(Image.createImage("/logo/pyh_r1.png"));
         this.pyhLeft2 = new LayerSprite(Image.createImage("/logo/pyh_l2.png"));
         break;
      case 16:
         this.pyhRight2 = new LayerSprite(Image.createImage("/logo/pyh_r2.png"));
         // Stage 16 uses sprites from stages 4 to 14, so it has to run after them. The box starts
         // three steps above the top edge, at -84 for a 28-pixel step.
         this.box.setFrameSequence(this.boxFrames);
         this.box.moveTo(this.centerX, -3 * this.stepY);
         this.baby.setFrameSequence(this.babyFrames);
         this.baby.setVisible(false);
         this.baby.moveTo(this.centerX, this.logoY - this.babyOffsetY);
         this.inside.setVisible(false);
         this.inside.moveTo(this.centerX, this.logoY - 10);
         this.door1.setVisible(false);
         this.door1.moveTo(this.centerX - 16, this.logoY - 18);
         this.door2.setVisible(false);
         this.door2.moveTo(this.centerX + 24, this.logoY - 15);
         this.door3.setVisible(false);
         this.door3.moveTo(this.centerX - 13, this.logoY - 6);
         this.table.setVisible(false);
         this.table.moveTo(this.centerX + 13, this.logoY - 15);
         this.shadow.setFrameSequence(this.shadowFrames);
         this.shadow.setVisible(false);
         this.shadow.moveTo(this.centerX - 25, this.logoY + 16);
         this.pyhLeft0.moveTo(this.centerX - 38, this.logoY - 32);
         this.pyhRight0.moveTo(this.centerX + 50, this.logoY - 20);
         this.pyhLeft1.moveTo(this.centerX - 53, this.logoY - 23);
         this.pyhRight1.moveTo(this.centerX + 55, this.logoY - 15);
         this.pyhLeft2.moveTo(this.centerX - 57, this.logoY - 23);
         this.pyhRight2.moveTo(this.centerX + 60, this.logoY - 15);
         this.pyhLeft0.setVisible(false);
         this.pyhRight0.setVisible(false);
         this.pyhLeft1.setVisible(false);
         this.pyhRight1.setVisible(false);
         this.pyhLeft2.setVisible(false);
         this.pyhRight2.setVisible(false);
         // Of the sprites hidden in this stage, only shadow and trace are shown again here; the
         // rest wait for updateBox, updateBaby and updateTable.
         this.shadow.setVisible(true);
         this.trace.setVisible(true);
      default:
      }
   }

   public final void release() {
      // The clips exist only when soundOn is true, so they are stopped only in that case.
      if (this.soundOn) {
         this.sound1.stop();
         this.sound2.stop();
         this.sound3.stop();
         this.sound1 = null;
         this.sound2 = null;
         this.sound3 = null;
      }

      this.box = null;
      this.baby = null;
      this.inside = null;
      this.door1 = null;
      this.door2 = null;
      this.door3 = null;
      this.table = null;
      this.shadow = null;
      this.trace = null;
      this.pyhLeft0 = null;
      this.pyhRight0 = null;
      this.pyhLeft1 = null;
      this.pyhRight1 = null;
      this.pyhLeft2 = null;
      this.pyhRight2 = null;
      super.app = null;
   }

   public final void goToMenu() {
      super.app.message.post(5);
   }

   public final void update() {
      // Once done is set, each tick counts up, and the 51st tick and every later one post message
      // 5.
      if (this.done) {
         ++this.holdTicks;
         if (this.holdTicks > 50) {
            super.app.message.post(5);
         }

      } else {
         // The box phase lasts until its sequence reaches the last index (36). With the box at
         // rest, the baby phase runs to index 25, and after that the table phase runs.
         if (this.box.getFrame() < this.box.getFrameSequenceLength() - 1) {
            this.updateBox();
            // Frame 1 is first reached on the tick the box lands, because updateBox holds frame 0
            // while the box falls; that tick starts the first clip.
            if (this.box.getFrame() == 1) {
               try {
                  if (this.soundOn) {
                     this.sound1.play();
                  }
               } catch (Exception e) {
                  super.app.errorMsg("LOGO SOUND: " + e.getMessage());
               }
            }

            // Step 17 (37 - 20) hands over from the first clip to the second, and step 33 (37 - 4)
            // from the second to the third.
            if (this.box.getFrame() == this.box.getFrameSequenceLength() - 20) {
               try {
                  if (this.soundOn) {
                     this.sound1.stop();
                     this.sound2.play();
                  }
               } catch (Exception e) {
                  super.app.errorMsg("LOGO SOUND: " + e.getMessage());
               }
            }

            if (this.box.getFrame() == this.box.getFrameSequenceLength() - 4) {
               try {
                  if (this.soundOn) {
                     this.sound2.stop();
                     this.sound3.play();
                     return;
                  }
               } catch (Exception e) {
                  super.app.errorMsg("LOGO SOUND: " + e.getMessage());
                  return;
               }
            }
         } else if (this.baby.getFrame() < this.baby.getFrameSequenceLength() - 1) {
            this.updateBaby();
         } else {
            this.updateTable();
         }

      }
   }

   private void updateBox() {
      // While the box is above logoY - stepY - 10 and still on frame 0, it drops one stepY per
      // tick. With logoY 200 and stepY 28 the limit is 162, so the box goes -84, -56, ..., 140,
      // 168 and starts its frames on the next tick.
      if (this.box.posY() < this.logoY - this.stepY - 10 && this.box.getFrame() == 0) {
         // the box is still falling in
         this.box.moveTo(this.centerX, this.box.posY() + this.stepY);
         // The shadow drifts 2 pixels left per falling tick, and the trace follows 100 pixels
         // above the box's new position.
         this.shadow.moveTo(this.shadow.posX() - 2, this.shadow.posY());
         this.trace.moveTo(this.centerX, this.box.posY() + this.stepY - 100);
      } else if (this.box.getFrame() < this.box.getFrameSequenceLength() - 1) {
         if (this.trace.isVisible()) {
            this.trace.setVisible(false);
         }

         // The side sprites are toggled only on steps whose offset is 0, -1 or -2; on other steps
         // they keep the visibility the last such step left.
         if (this.boxOffsets[this.box.getFrame()] == 0 || this.boxOffsets[this.box.getFrame()] == -2 || this.boxOffsets[this.box.getFrame()] == -1) {
            // Pair 0 shows on steps 0 and 8, pair 1 on 1 and 9, and pair 2 on 2 and 10, and each
            // pair is hidden on the other toggling steps; on steps 8 and 9, pairs 0 and 1 are
            // first moved to new spots.
            if (this.box.getFrame() == 0 || this.box.getFrame() == 8) {
               if (this.box.getFrame() == 8) {
                  this.pyhLeft0.moveTo(this.centerX - 44, this.logoY - 20);
                  this.pyhRight0.moveTo(this.centerX + 53, this.logoY - 10);
               }

               this.pyhLeft0.setVisible(true);
               this.pyhRight0.setVisible(true);
            } else {
               this.pyhLeft0.setVisible(false);
               this.pyhRight0.setVisible(false);
            }

            if (this.box.getFrame() == 1 || this.box.getFrame() == 9) {
               if (this.box.getFrame() == 9) {
                  this.pyhLeft1.moveTo(this.centerX - 44, this.logoY - 20);
                  this.pyhRight1.moveTo(this.centerX + 53, this.logoY - 10);
               }

               this.pyhLeft1.setVisible(true);
               this.pyhRight1.setVisible(true);
            } else {
               this.pyhLeft1.setVisible(false);
               this.pyhRight1.setVisible(false);
            }

            if (this.box.getFrame() == 2 || this.box.getFrame() == 10) {
               this.pyhLeft2.setVisible(true);
               this.pyhRight2.setVisible(true);
            } else {
               this.pyhLeft2.setVisible(false);
               this.pyhRight2.setVisible(false);
            }
         }

         // The box advances before its height is read, so the offset used is that of the new step;
         // the shadow's x comes from centerX - 38 plus its own offset, not from its old x.
         this.box.nextFrame();
         this.box.moveTo(this.centerX, this.logoY + this.boxOffsets[this.box.getFrame()]);
         this.shadow.nextFrame();
         this.shadow.moveTo(this.centerX - 38 + this.shadowOffsets[this.shadow.getFrame()], this.shadow.posY());
      }

      // Box frame 9 (steps 34 to 36) shows the inside and doors and moves them with the box's
      // current offset, so they sit 27 pixels higher on step 34.
      if (this.boxFrames[this.box.getFrame()] == 9) {
         this.inside.setVisible(true);
         this.door1.setVisible(true);
         this.door2.setVisible(true);
         this.door3.setVisible(true);
         this.inside.moveTo(this.centerX, this.logoY - 11 + this.boxOffsets[this.box.getFrame()]);
         this.door1.moveTo(this.centerX - 13, this.logoY - 24 + this.boxOffsets[this.box.getFrame()]);
         this.door2.moveTo(this.centerX + 20, this.logoY - 20 + this.boxOffsets[this.box.getFrame()]);
         this.door3.moveTo(this.centerX - 10, this.logoY - 14 + this.boxOffsets[this.box.getFrame()]);
      }

   }

   private void updateBaby() {
      // The first call shows the baby at frame 0 instead of advancing, so index 0 is the first
      // step drawn.
      if (!this.baby.isVisible()) {
         this.baby.setVisible(true);
         this.baby.setFrame(0);
      } else {
         this.baby.nextFrame();
      }

      // The anchor is looked up through the frame number, not the step: step 0 uses frame 3, so
      // anchor 40, and sits at logoY - 50 + 15 (165 for a logoY of 200).
      this.baby.anchorOffset = this.babyAnchorOffsets[this.babyFrames[this.baby.getFrame()]];
      this.baby.moveTo(this.centerX, this.logoY - this.babyOffsetY + this.babyOffsets[this.baby.getFrame()]);
   }

   private void updateTable() {
      // The table is shown at logoY - 15 and then moved to -30, -26 and back to -15, one move per
      // tick; the last move sets done.
      if (!this.table.isVisible()) {
         this.table.setVisible(true);
      } else if (this.table.posY() == this.logoY - 30 || this.table.posY() == this.logoY - 26 || this.table.posY() == this.logoY - 22) {
         if (this.table.posY() == this.logoY - 30) {
            this.table.moveTo(this.table.posX(), this.logoY - 26);
         } else if (this.table.posY() == this.logoY - 26) {
            this.table.moveTo(this.table.posX(), this.logoY - 15);
            this.done = true;
         }
      } else {
         // Any height outside the three checked ones, including the starting -15, jumps to logoY -
         // 30.
         this.table.moveTo(this.table.posX(), this.logoY - 30);
      }

   }

   public final void paint(Graphics graphics) {
      graphics.setColor(0x178bff);
      graphics.fillRect(0, 0, this.centerX << 1, this.centerY << 1);
      // Sprites are drawn back to front: the baby lies over the inside and the first two doors but
      // under the table, the box and door3.
      this.trace.paint(graphics);
      this.pyhLeft0.paint(graphics);
      this.pyhRight0.paint(graphics);
      this.pyhLeft1.paint(graphics);
      this.pyhRight1.paint(graphics);
      this.pyhLeft2.paint(graphics);
      this.pyhRight2.paint(graphics);
      this.shadow.paint(graphics);
      this.inside.paint(graphics);
      this.door1.paint(graphics);
      this.door2.paint(graphics);
      this.baby.paint(graphics);
      this.table.paint(graphics);
      this.box.paint(graphics);
      this.door3.paint(graphics);
   }
}
