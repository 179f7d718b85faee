package unnamed;

/**
 * The game loop MainCanvas starts: every 50 ms tick (20 a second) it handles a pending message,
 * ticks the current screen and paints it, until stopRequested is set or the exit message is
 * handled.
 */
public final class GameLoop implements Runnable {
   private static final long TICK_MILLIS = 50;
   public volatile boolean stopRequested = false;
   private MainCanvas canvas = null;

   public GameLoop(MainCanvas canvas) {
      this.canvas = canvas;
   }

   public final void run() {
      while (!this.stopRequested) {
         long start = System.currentTimeMillis();
         // True means the exit message was handled; the loop ends without another tick or paint.
         if (this.canvas.processMessages()) {
            return;
         }
         this.canvas.tick();
         this.canvas.repaint();
         this.canvas.serviceRepaints();
         // Sleeps what is left of the 50 ms tick; an overrun gives a negative wait.
         sleep(TICK_MILLIS - (System.currentTimeMillis() - start));
      }
   }

   public static void sleep(long millis) {
      try {
         // At least 1 ms, so even an overrunning loop sleeps each tick.
         Thread.sleep(Math.max(millis, 1));
      } catch (InterruptedException e) {
      }
   }
}
