/*
 * Shows a two-choice prompt whose soft-key answer sets the stored sound flag and then posts
 * message 3. loadStage stages 1, 4, 12 and 15 each create one image or the dialog. paint reads all
 * four of them and update ticks the dialog, so every stage must run before either is called.
 * release drops every reference, including the app link.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.Application;

public final class ConfirmScreen extends BaseScreen {
   private Image questionImage = null;
   private Image noImage = null;
   private Image yesImage = null;
   private DialogBox dialog = null;
   private int panelWidth = 0;
   private int panelHeight = 0;
   private int centerX = 0;
   private int centerY = 0;

   public ConfirmScreen(Application application) {
      super(application);
      this.panelWidth = super.app.coords.screenWidth;
      this.panelHeight = super.app.coords.screenHeight;
      this.centerX = super.app.coords.centerX;
      this.centerY = super.app.coords.centerY;
   }

   public final void loadStage(int stage) throws Exception {
      switch(stage) {
      case 1:
         this.questionImage = Image.createImage("/text/question.png");
         break;
      case 4:
         this.noImage = Image.createImage("/controls/no.png");
         break;
      case 12:
         this.yesImage = Image.createImage("/controls/yes.png");
         break;
      case 15:
         this.dialog = new DialogBox();
         // Entry 0 of each dialog table is used, and init runs only after the step and size have
         // been set.
         this.dialog.setFlow(super.app.coords.dialogStepWidths[0], super.app.coords.dialogStepHeights[0]);
         this.dialog.animateSize(0, 0, super.app.coords.dialogHalfWidths[0], super.app.coords.dialogHalfHeights[0]);
         this.dialog.init();
      }

   }

   public final void release() {
      this.questionImage = null;
      this.noImage = null;
      this.yesImage = null;
      this.dialog.release();
      this.dialog = null;
      super.app = null;
   }

   public final void update() {
      this.dialog.tick();
   }

   // -7 and -6 are the soft keys: sound off / sound on
   public final void onChoice(int key) {
      switch(key) {
      case -7:
         super.app.store.soundEnabled = 0;
         break;
      case -6:
         super.app.store.soundEnabled = 1;
         break;
      default:
         // Other keys return before posting, so only the two soft keys post message 3.
         return;
      }

      super.app.message.post(3);
   }

   public final void paint(Graphics graphics) {
      // The vertical term parses as (panelHeight - imageHeight) >> 1 because shift binds looser
      // than minus; for a 320-pixel panel and a 20-pixel image the image's centre sits 150 below
      // centerY.
      graphics.drawImage(this.yesImage, this.centerX - ((this.panelWidth >> 1) - super.app.coords.softkeyInset), this.centerY + (this.panelHeight - this.yesImage.getHeight() >> 1), 3);
      graphics.drawImage(this.noImage, this.centerX + ((this.panelWidth >> 1) - super.app.coords.softkeyInset), this.centerY + (this.panelHeight - this.noImage.getHeight() >> 1), 3);
      this.dialog.draw(graphics, this.centerX, this.centerY);
      // The clip covers the dialog's full box, twice each half extent around the centre, so the
      // question image is cut to the dialog; the clip is not reset afterwards.
      graphics.setClip(this.centerX - this.dialog.halfWidth, this.centerY - this.dialog.halfHeight, this.dialog.halfWidth << 1, this.dialog.halfHeight << 1);
      graphics.drawImage(this.questionImage, this.centerX, this.centerY, 3);
   }
}
