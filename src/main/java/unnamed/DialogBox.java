package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The growing dialog box: each tick its half size grows by a step towards the target half size and
 * stops exactly there; it draws itself centred on a point.
 */
public final class DialogBox {
   public int halfWidth = 0;
   public int halfHeight = 0;
   private int targetWidth = 0;
   private int targetHeight = 0;
   private int stepWidth = 0;
   private int stepHeight = 0;

   // Closes the box; it grows again from nothing.
   public final void init() {
      this.halfWidth = 0;
      this.halfHeight = 0;
   }

   // Growth per tick, in pixels of half size.
   public final void setFlow(int stepWidth, int stepHeight) {
      this.stepWidth = stepWidth;
      this.stepHeight = stepHeight;
   }

   /**
    * Also sets the current half size, so growth restarts from the given size; a start above the
    * target drops to it on the next tick.
    */
   public final void animateSize(int halfWidth, int halfHeight, int targetWidth, int targetHeight) {
      this.halfWidth = halfWidth;
      this.halfHeight = halfHeight;
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
   }

   public final void tick() {
      // The clamp makes the size land exactly on the target: half width 90 with step 20 goes 20,
      // 40, 60, 80, 90. A step of 0 never grows.
      this.halfWidth = Math.min(this.halfWidth + this.stepWidth, this.targetWidth);
      this.halfHeight = Math.min(this.halfHeight + this.stepHeight, this.targetHeight);
   }

   // Ends the growth at once.
   public final void stop() {
      this.halfWidth = this.targetWidth;
      this.halfHeight = this.targetHeight;
   }

   public final void draw(Graphics g, int x, int y) {
      g.setColor(0x0a2a6a);
      // The fill and the border share one rectangle, twice the half size each way.
      g.fillRect(x - this.halfWidth, y - this.halfHeight, this.halfWidth << 1, this.halfHeight << 1);
      g.setColor(0xffff00);
      g.drawRect(x - this.halfWidth, y - this.halfHeight, this.halfWidth << 1, this.halfHeight << 1);
   }

   // The box with a band line the given distance below its top.
   public final void drawFlowAnchored(Graphics g, int x, int y, int band) {
      this.draw(g, x, y);
      // The band line is drawn only once the box is taller than the band, so a small box shows no
      // line outside itself.
      if (this.halfHeight << 1 > band) {
         g.drawLine(x - this.halfWidth, y - this.halfHeight + band, x + this.halfWidth, y - this.halfHeight + band);
      }
   }

   // The box holds no resources.
   public final void release() {
   }
}
