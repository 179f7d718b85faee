package unnamed;

/**
 * Parallel per-entry arrays, all sized to size except grid. release clears them but leaves grid as
 * it is.
 * LevelSprites reads one entry per sprite: texts the image file, values and keys the frame width
 * and height, offsets and counts the x and y, flagsA the frame delay, flagsB the repeat count,
 * flagsC the layer, flagsD the blink bit and grid the frame sequence (or null).
 */
public final class DataTable {
   public int size = 0;
   public String[] texts = null;
   public int[] values = null;
   public int[] keys = null;
   public int[] offsets = null;
   public int[] counts = null;
   public byte[] flagsA = null;
   public byte[] flagsB = null;
   public byte[] flagsC = null;
   public byte[] flagsD = null;
   public int[][] grid = null;
   public int stage2Frame = 0;
   public int stage3Frame = 0;

   public DataTable(int size) {
      this.size = size;
      this.values = new int[this.size];
      this.keys = new int[this.size];
      this.flagsA = new byte[this.size];
      this.flagsB = new byte[this.size];
      this.flagsC = new byte[this.size];
      this.flagsD = new byte[this.size];
      this.offsets = new int[this.size];
      this.counts = new int[this.size];
      this.texts = new String[this.size];
   }

   public final void release() {
      this.values = null;
      this.keys = null;
      this.flagsA = null;
      this.flagsB = null;
      this.flagsC = null;
      this.flagsD = null;
      this.offsets = null;
      this.counts = null;
      this.texts = null;
   }
}
