/*
 * Holds the game's fixed layout numbers and per-scene sprite tables as public, mutable instance
 * fields that other code reads directly. Most fields are plain int literals or int arrays, and
 * several arrays are parallel tables read by a shared index, so their lengths must stay matched.
 * loadFrames(scene) builds a fresh DataTable array in sprites for scenes 1 to 8, filling each
 * table slot by slot with a .png name, the values, keys, offsets and counts numbers, four flag
 * arrays and, for some tables, a grid of int sequences plus stage2Frame and stage3Frame.
 * releaseTables calls release on every table in sprites. releaseSprites does the same and then
 * drops four lookup tables that nothing in this class rebuilds, so it has to come after the last
 * read of those tables.
 */
package mainpackage;

import unnamed.DataTable;

/**
 * Each instance gets its own copy of every array, because field initializers run once per object,
 * so changing an element on one AppCoords leaves other instances untouched. Nothing here is final
 * or private: any caller can change an element or replace a whole array, and the length rules in
 * the field comments then rest on that caller. Layout fields are written in a mix of hex and
 * decimal literals, so read each literal as written when comparing values.
 */
public class AppCoords {

    /**
     * dialogStepWidths and dialogStepHeights (how far a dialog box grows per tick) are parallel
     * 13-entry tables; an index valid in one is valid in the other, so change their lengths
     * together. Index 10 holds 0x14 (20) in both.
     */
    public int[] dialogStepWidths = {8, 12, 12, 8, 0, 0, 0, 0, 0, 0, 0x14, 12, 12};
    /**
     * Same contents as dialogStepWidths but a separate array object, so changing an entry here
     * does not change the width table. By index the values run 8, 12, 12, 8 at 0 to 3, zero at 4
     * through 9, 20 at index 10 and 12, 12 at 11 and 12, on both axes.
     */
    public int[] dialogStepHeights = {8, 12, 12, 8, 0, 0, 0, 0, 0, 0, 0x14, 12, 12};
    /**
     * dialogHalfWidths and dialogHalfHeights also have 13 entries and line up with the step
     * tables by index. Index 2 is 0 on both axes.
     */
    public int[] dialogHalfWidths = {0x37, 0x40, 0, 0x36, 0x3a, 0x37, 0x3e, 0x37, 0x32, 0x36, 0x56, 0x36, 0x32};
    /**
     * In decimal the widths are 55, 64, 0, 54, 58, 55, 62, 55, 50, 54, 86, 54, 50 and the heights
     * 14, 40, 0, 14, 10, 14, 32, 12, 26, 12, 100, 0, 40. Index 11 is 0 for the height but 54 for
     * the width, so index 2 is the only position where both half tables hold 0.
     */
    public int[] dialogHalfHeights = {0xe, 0x28, 0, 0xe, 0xa, 0xe, 0x20, 0xc, 0x1a, 0xc, 0x64, 0, 0x28};

    /**
     * gameOverTopLimit is 0 while gameOverBottomLimit further down is 0x1c (28). Top and bottom
     * values live in separate fields, so changing one side never moves the other.
     */
    public int gameOverTopLimit = 0;
    /**
     * 0x8f is 143 in decimal, a little below centerY (160). It is one shared value, not a
     * per-scene table.
     */
    public int spawnY = 0x8f;
    /**
     * 0xa is 10, against gameOverBottomSpeed 0x10 (16) further down; as with the limits, the two
     * speeds are independent fields.
     */
    public int gameOverTopSpeed = 0xa;
    /**
     * Stays null until loadFrames runs with a scene from 1 to 8, and both release methods test for
     * null first, so calling them before any load does nothing. Each load replaces the whole
     * array; loadFrames itself never calls release on the tables it replaces, so releasing the old
     * scene is up to the caller before the next load.
     */
    public DataTable[] sprites = null;

    /**
     * screenWidth 0xf0 is 240 and screenHeight 0x140 is 320.
     */
    public int screenWidth = 0xf0;
    public int screenHeight = 0x140;
    /**
     * centerX 0x78 is 120 and centerY 0xa0 is 160.
     */
    public int centerX = 0x78;
    /**
     * centerY is exactly half of screenHeight (320 / 2 = 160), just as centerX is half of
     * screenWidth (240 / 2 = 120). All four are independent literals, so changing screenWidth or
     * screenHeight does not move the centers; they have to be edited together.
     */
    public int centerY = 0xa0;
    /**
     * Decimal 7. Among the single-int fields of this class, only barHeight (3) is a smaller
     * positive value.
     */
    public int softkeyInset = 7;

    /**
     * In decimal: 100, 127, 75, 112, 136, 103, 116, 106. walkOffsetsY and frameTimers below also
     * have 8 entries, so the three arrays are the same length and must stay so if one grows.
     */
    public int[] walkOffsetsX = {100, 127, 75, 0x70, 0x88, 0x67, 0x74, 0x6a};
    /**
     * In decimal: 65, -55, 12, 23, 52, 3, 64, -70. Unlike walkOffsetsX, entries 1 and 7 are
     * negative, so code that reads this table gets signed values.
     */
    public int[] walkOffsetsY = {65, -55, 12, 0x17, 0x34, 3, 0x40, -70};
    /**
     * All eight entries start at 0. The array is not final and is per instance, so any change made
     * to it stays on this object only; a new AppCoords starts from zeros again.
     */
    public int[] frameTimers = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * menuItemSpacing 0x12 is 18, pressKeyOffsetY 0x8c is 140, titleNameOffsetY 0x33 is 51 and
     * wallX 0x9b is 155.
     */
    public int menuItemSpacing = 0x12;
    public int pressKeyOffsetY = 0x8c;
    public int titleNameOffsetY = 0x33;
    public int wallX = 0x9b;
    /**
     * These bounds and catchMessageX are negative literals, so a reader must not treat them as
     * unsigned.
     */
    public int clockY = -135;
    public int winMessageX = -50;
    public int clockMessageX = -53;
    public int catchMessageX = -55;
    /**
     * bonusX and bonusY are parallel 4-entry tables. X index 3 is 0xbe (190).
     */
    public int[] bonusX = {100, 0x72, 0x2f, 0xbe};
    /**
     * In decimal this table is 45, 34, 56, 52, and bonusX is 100, 114, 47, 190.
     */
    public int[] bonusY = {0x2d, 0x22, 0x38, 0x34};
    /**
     * gameOverBottomLimit 0x1c is 28, clockX 0x50 is 80, clockRadius 0x13 is 19,
     * gameOverBottomSpeed 0x10 is 16 and barWidth 0x2c is 44.
     */
    public int gameOverBottomLimit = 0x1c;
    /**
     * barHeight is 3; barX (-26) and barWidth (44) further down sum to -26 + 44 = 18, the only
     * positive result among these bar numbers besides the width itself.
     */
    public int barHeight = 3;
    public int clockX = 0x50;
    /**
     * With clockX 80 and clockRadius 19, clockX - clockRadius is 61 and clockX + clockRadius is
     * 99; clockY stays at the negative value -135 set earlier.
     */
    public int clockRadius = 0x13;
    public int gameOverBottomSpeed = 0x10;
    public int barX = -26;
    public int barWidth = 0x2c;
    /**
     * parSeconds and pathStartX are parallel 8-entry tables. releaseSprites sets parSeconds to
     * null, so after that call any read of it throws NullPointerException.
     */
    public int[] parSeconds = {0x19, 0x23, 0x28, 0x2d, 0x32, 0x37, 0x37, 2};
    /**
     * parSeconds in decimal is 25, 35, 40, 45, 50, 55, 55, 2: it rises by 5 from index 1 to index
     * 5, index 6 repeats 55, and the last entry drops to 2. pathStartX in decimal is 83, -70, 72,
     * 55, 54, -72, 62, -65.
     */
    public int[] pathStartX = {0x53, -70, 0x48, 0x37, 0x36, -72, 0x3e, -65};

    /**
     * pathStartY and pathEndX are parallel 8-entry tables. Both hold 0 at index 2.
     */
    public int[] pathStartY = {-42, -120, 0, -62, -103, -72, -91, -105};
    /**
     * pathStartY, pathEndX and pathEndY each have 8 entries, the same as parSeconds and
     * pathStartX, so all five tables line up by index and a new entry has to be added to every one
     * of them.
     */
    public int[] pathEndX = {-55, 75, 0, 28, -68, -15, -61, 51};
    /**
     * Only index 0 (10) is positive; the other seven entries run from -6 down to -72.
     */
    public int[] pathEndY = {10, -20, -40, -60, -20, -72, -6, -52};
    /**
     * npcX and npcY each have 7 rows, and each row has the same length in both: 1, 1,
     * 2, 2, 2, 2, 3. Keep a row's length matched across the two tables.
     */
    public int[][] npcX = {
        {-65}, {50}, {-69, 4}, {11, -77}, {9, -64}, {-19, 65}, {0x19, -57, 1}
    };
    /**
     * The only non-negative value in npcY is the 9 in row 2; every other entry is negative. In
     * npcX only 0x19 (25) in row 6 is a hex literal, read as decimal 25.
     */
    public int[][] npcY = {
        {-42}, {-85}, {9, -112}, {-109, -107}, {-86, -82}, {-108, -128}, {-124, -55, -68}
    };
    /**
     * gapLeft is negative (-40). gapRight 0x14 is 20.
     */
    public int gapLeft = -40;
    /**
     * The distance between the two edges is gapRight - gapLeft = 20 - (-40) = 60.
     */
    public int gapRight = 0x14;
    /**
     * clothesCounts has 8 entries, one per row of clothesX and clothesY.
     * releaseSprites sets all three to null.
     */
    public int[] clothesCounts = {6, 8, 8, 7, 7, 8, 9, 7};
    /**
     * clothesX and clothesY each have 8 rows. The row lengths match pairwise: 6, 8, 8,
     * 7, 7, 8, 9, 7. Editing a row in one table means keeping the same length in the other.
     */
    public int[][] clothesX = {
        {9, 0x10, 0x30, 8, 10, 11},
        {0xc9, 0xb5, 0xc4, 0x7f, 0xb5, 0xb0, 0x7c, 0x99},
        {0x56, 0x58, 0x58, 0x50, 0x51, 0x65, 0x58, 0x50},
        {0x51, 0x4c, 0x51, 0x4f, 0x4c, 0x4c, 0x4f},
        {0xf, 0x12, 0xe, 80, 0xe, 78, 2},
        {0x6b, 0x5e, 0x6c, 0x5e, 0x69, 0x6b, 0x73, 0x6c},
        {0x1a, 0x19, 0x1d, 0x31, 7, 0x29, 0x15, 7, 9},
        {0xab, 0x9e, 0xab, 0x93, 0x8c, 0xa6, 0x9d}
    };
    /**
     * Mixes hex and decimal literals, such as 50 in row 2 and 250 in row 4. The largest entries
     * are 0x11a (282) in row 5 and 0x105 (261) in row 7, so none of these values fits in a byte.
     */
    public int[][] clothesY = {
        {0xb9, 0x87, 0xde, 0xb7, 0x83, 0x83},
        {0xa6, 0x6a, 0x67, 0xa9, 0x6a, 0xa0, 0xfa, 0x66},
        {0x71, 0x37, 0x91, 50, 0x6a, 0x42, 0xf6, 0x35},
        {0x87, 0x48, 0xa8, 0x80, 0x41, 0x44, 0x80},
        {0xb1, 0x69, 0x67, 0xf7, 0xab, 250, 0x65},
        {0x88, 0x57, 0xa4, 0x3a, 0x82, 0x82, 0x11a, 0x44},
        {0xb9, 0x83, 0x7e, 0xbd, 0xd3, 0xfc, 0x7e, 0x95, 0x7f},
        {0x93, 100, 0x57, 0x90, 0x54, 0x105, 0x62}
    };
    /**
     * doorX 0x5f is 95. shadowY 0x8d is 141 and foregroundOffsetX 0xcd is 205.
     */
    public int doorX = 0x5f;
    /**
     * doorY has 3 entries: 56, 52 and 45.
     */
    public int[] doorY = {0x38, 0x34, 0x2d};
    /**
     * Decimal 100; foregroundOffsetX (205) is 105 larger. doorY in decimal is 56, 52, 45, one
     * entry per value listed in its comment.
     */
    public int backgroundOffsetX = 100;
    public int shadowY = 0x8d;
    public int foregroundOffsetX = 0xcd;

    // Fills the sprite tables (image names, sizes, positions and frame sequences) for the given scene.
    public final void loadFrames(int scene) throws Exception {
        // grid is only an alias: after grid = this.sprites[k].grid, writing grid[i] stores
        // straight into that table's own grid array. Every use of it inside a case comes right
        // after it is re-pointed at the table being filled, so a write never lands in a table from
        // an earlier step.
        int[][] grid;
        // frames, firstFrames and secondFrames are scratch references. Each assignment binds a
        // freshly created array, so rebinding one later (scene 2 rebinds frames after storing it
        // in grid[1]) never alters a sequence already stored in a grid. Two grid rows built from
        // identical literals are still two separate arrays, and editing one leaves the other
        // alone.
        int[] frames;
        int[] firstFrames;
        int[] secondFrames;
        // There is no default branch: a scene outside 1 to 8 leaves sprites exactly as it was,
        // null before any load or the previous scene's tables. Every case creates a new DataTable
        // array and assigns every one of its elements, which is what lets the release loops call
        // release on each element without a null check.
        switch(scene) {
            // Scene 1 builds two tables: a 5-slot table of three hero images followed by the two
            // goggle images, and a 3-slot girl table. Neither table gets a grid here.
            case 1:
                this.sprites = new DataTable[2];
                // The code fills slots 0 to 4, matching the argument 5. Slots 0 to 2 are written
                // first and slots 3 and 4 afterwards; the order does not matter, since each write
                // targets its own index.
                this.sprites[0] = new DataTable(5);
                this.sprites[0].texts[0] = "herolook.png";
                this.sprites[0].texts[1] = "heroanim1.png";
                this.sprites[0].texts[2] = "heroanim2.png";
                this.sprites[0].values[0] = 29;
                this.sprites[0].values[1] = 27;
                this.sprites[0].values[2] = 30;
                this.sprites[0].keys[0] = 38;
                this.sprites[0].keys[1] = 17;
                this.sprites[0].keys[2] = 38;
                this.sprites[0].offsets[0] = 203;
                this.sprites[0].offsets[1] = 116;
                this.sprites[0].offsets[2] = 199;
                this.sprites[0].counts[0] = 96;
                this.sprites[0].counts[1] = 212;
                this.sprites[0].counts[2] = 97;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 8;
                this.sprites[0].flagsA[2] = 0;
                this.sprites[0].flagsC[0] = 1;
                this.sprites[0].flagsC[1] = 3;
                this.sprites[0].flagsC[2] = 2;
                // In table 0 of scenes 1 to 7 the look image (here slot 0) has flagsD 1, the two
                // goggle slots have 2 and 3, and every other slot has 0; scene 8 breaks this
                // pattern.
                this.sprites[0].flagsD[0] = 1;
                this.sprites[0].flagsD[1] = 0;
                this.sprites[0].flagsD[2] = 0;
                this.sprites[0].flagsB[0] = 0;
                this.sprites[0].flagsB[1] = 0;
                this.sprites[0].flagsB[2] = 0;
                this.sprites[0].texts[3] = "goggle1.png";
                this.sprites[0].texts[4] = "goggle2.png";
                // goggle1 here differs from slot 0 by at most one in each number: values 29 and
                // 29, keys 39 against 38, offsets 202 against 203, counts 96 and 96.
                this.sprites[0].values[3] = 29;
                this.sprites[0].values[4] = 19;
                this.sprites[0].keys[3] = 39;
                this.sprites[0].keys[4] = 11;
                this.sprites[0].offsets[3] = 202;
                this.sprites[0].offsets[4] = 188;
                this.sprites[0].counts[3] = 96;
                this.sprites[0].counts[4] = 115;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsA[4] = 0;
                this.sprites[0].flagsC[3] = 1;
                this.sprites[0].flagsC[4] = 1;
                this.sprites[0].flagsD[3] = 2;
                this.sprites[0].flagsD[4] = 3;
                this.sprites[0].flagsB[3] = 0;
                this.sprites[0].flagsB[4] = 0;
                // stage2Frame and stage3Frame are both 1 for this table, and it has no grid.
                this.sprites[1] = new DataTable(3);
                this.sprites[1].stage2Frame = 1;
                this.sprites[1].stage3Frame = 1;
                // Of all the flag arrays here, only flagsA varies widely in this table: 20, 1 and
                // 25, against 0, 8, 0, 0, 0 in table 0.
                this.sprites[1].texts[0] = "girlalert.png";
                this.sprites[1].texts[1] = "girlanim1.png";
                this.sprites[1].texts[2] = "girlanim2.png";
                this.sprites[1].values[0] = 45;
                this.sprites[1].values[1] = 28;
                this.sprites[1].values[2] = 40;
                this.sprites[1].keys[0] = 49;
                this.sprites[1].keys[1] = 13;
                this.sprites[1].keys[2] = 48;
                this.sprites[1].offsets[0] = 12;
                this.sprites[1].offsets[1] = 41;
                this.sprites[1].offsets[2] = 17;
                this.sprites[1].counts[0] = 91;
                this.sprites[1].counts[1] = 175;
                this.sprites[1].counts[2] = 92;
                this.sprites[1].flagsA[0] = 20;
                this.sprites[1].flagsA[1] = 1;
                this.sprites[1].flagsA[2] = 25;
                this.sprites[1].flagsC[0] = 1;
                this.sprites[1].flagsC[1] = 3;
                this.sprites[1].flagsC[2] = 2;
                this.sprites[1].flagsD[0] = 0;
                this.sprites[1].flagsD[1] = 0;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].flagsB[0] = 0;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].flagsB[2] = 0;
                // Each case ends with break; without it control would fall into the next case and
                // replace this scene's sprites array with that scene's.
                break;
            // Scene 2 builds the 5-slot hero and goggle table, then a 9-slot girl table that has a
            // 9-row grid with stage2Frame 6 and stage3Frame 11.
            case 2:
                this.sprites = new DataTable[2];
                this.sprites[0] = new DataTable(5);
                this.sprites[0].texts[0] = "herolook.png";
                this.sprites[0].texts[1] = "hero.png";
                this.sprites[0].texts[2] = "animhand.png";
                this.sprites[0].values[0] = 28;
                this.sprites[0].values[1] = 26;
                this.sprites[0].values[2] = 41;
                this.sprites[0].keys[0] = 41;
                this.sprites[0].keys[1] = 41;
                this.sprites[0].keys[2] = 64;
                this.sprites[0].offsets[0] = 25;
                this.sprites[0].offsets[1] = 26;
                this.sprites[0].offsets[2] = 0;
                this.sprites[0].counts[0] = 12;
                this.sprites[0].counts[1] = 12;
                this.sprites[0].counts[2] = 50;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 8;
                this.sprites[0].flagsA[2] = 16;
                this.sprites[0].flagsC[0] = 1;
                this.sprites[0].flagsC[1] = 2;
                this.sprites[0].flagsC[2] = 3;
                this.sprites[0].flagsD[0] = 1;
                this.sprites[0].flagsD[1] = 0;
                this.sprites[0].flagsD[2] = 0;
                this.sprites[0].flagsB[0] = 0;
                this.sprites[0].flagsB[1] = 0;
                this.sprites[0].flagsB[2] = 0;
                this.sprites[0].texts[3] = "goggle1.png";
                this.sprites[0].texts[4] = "goggle2.png";
                // goggle1 in slot 3 repeats slot 0's four numbers exactly (values 28, keys 41,
                // offsets 25, counts 12), while in scene 1 they differed by one here and there.
                this.sprites[0].values[3] = 28;
                this.sprites[0].values[4] = 24;
                this.sprites[0].keys[3] = 41;
                this.sprites[0].keys[4] = 12;
                this.sprites[0].offsets[3] = 25;
                this.sprites[0].offsets[4] = 41;
                this.sprites[0].counts[3] = 12;
                this.sprites[0].counts[4] = 35;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsA[4] = 0;
                this.sprites[0].flagsC[3] = 1;
                this.sprites[0].flagsC[4] = 1;
                this.sprites[0].flagsD[3] = 2;
                this.sprites[0].flagsD[4] = 3;
                this.sprites[0].flagsB[3] = 0;
                this.sprites[0].flagsB[4] = 0;
                // Table 1 fills its nine slots in the order 0 to 2, then 5, 4, 6, then 3, 7, 8.
                // Each of the arrays texts, values, keys, offsets, counts, flagsA, flagsC, flagsD,
                // flagsB and grid gets exactly one write for every index 0 to 8, so no slot is
                // left at whatever DataTable starts with.
                this.sprites[1] = new DataTable(9);
                this.sprites[1].stage2Frame = 6;
                this.sprites[1].stage3Frame = 11;
                this.sprites[1].grid = new int[9][];
                this.sprites[1].texts[0] = "girl.png";
                this.sprites[1].texts[1] = "eyes.png";
                this.sprites[1].texts[2] = "mouth.png";
                this.sprites[1].values[0] = 50;
                this.sprites[1].values[1] = 19;
                this.sprites[1].values[2] = 9;
                this.sprites[1].keys[0] = 57;
                this.sprites[1].keys[1] = 6;
                this.sprites[1].keys[2] = 5;
                this.sprites[1].offsets[0] = 180;
                this.sprites[1].offsets[1] = 183;
                this.sprites[1].offsets[2] = 189;
                this.sprites[1].counts[0] = 56;
                this.sprites[1].counts[1] = 79;
                this.sprites[1].counts[2] = 92;
                this.sprites[1].flagsA[0] = 0;
                this.sprites[1].flagsA[1] = 3;
                this.sprites[1].flagsA[2] = 1;
                this.sprites[1].flagsC[0] = 2;
                this.sprites[1].flagsC[1] = 2;
                this.sprites[1].flagsC[2] = 2;
                this.sprites[1].flagsD[0] = 0;
                this.sprites[1].flagsD[1] = 0;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].grid[0] = null;
                grid = this.sprites[1].grid;
                // An 18-entry row of zeros with a single 1 at index 17; it is stored as grid[1]
                // for eyes.png a few lines down, through the grid alias. The same literal appears
                // again for eyes.png in scene 4 and for heroeyes.png in scene 6.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
                this.sprites[1].grid[2] = null;
                this.sprites[1].flagsB[0] = 0;
                grid[1] = frames;
                // flagsB 15 on slot 2 (mouth.png) is the only non-zero flagsB in this table.
                this.sprites[1].flagsB[2] = 15;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].texts[5] = "girlhand1.png";
                this.sprites[1].texts[4] = "girlhead.png";
                this.sprites[1].texts[6] = "cl.png";
                this.sprites[1].values[5] = 75;
                this.sprites[1].values[4] = 50;
                this.sprites[1].values[6] = 30;
                this.sprites[1].keys[5] = 95;
                this.sprites[1].keys[4] = 63;
                this.sprites[1].keys[6] = 51;
                this.sprites[1].offsets[5] = 157;
                this.sprites[1].offsets[4] = 180;
                this.sprites[1].offsets[6] = 202;
                this.sprites[1].counts[5] = 75;
                this.sprites[1].counts[4] = 56;
                this.sprites[1].counts[6] = 107;
                this.sprites[1].flagsA[5] = 1;
                this.sprites[1].flagsA[4] = 1;
                this.sprites[1].flagsA[6] = 1;
                this.sprites[1].flagsC[5] = 1;
                this.sprites[1].flagsC[4] = 1;
                this.sprites[1].flagsC[6] = 1;
                this.sprites[1].flagsD[5] = 0;
                this.sprites[1].flagsD[4] = 0;
                // cl.png in slot 6 and cl2.png in slot 8 both have flagsD 1; every other slot of
                // this table has flagsD 0.
                this.sprites[1].flagsD[6] = 1;
                // With stage3Frame 11, these 12-entry sequences have one entry more than
                // stage3Frame.
                firstFrames = new int[]{0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
                // secondFrames runs 0, 0, 1, 1, 2 and then holds 3, whereas the rows for slots 5
                // and 6 climb only to 2 and hold it from index 2.
                secondFrames = new int[]{0, 0, 1, 1, 2, 3, 3, 3, 3, 3, 3, 3};
                frames = new int[]{0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
                // firstFrames and frames hold equal values but are two separate arrays, so the
                // rows of slots 5 and 6 can be edited independently.
                this.sprites[1].grid[5] = firstFrames;
                this.sprites[1].grid[4] = secondFrames;
                this.sprites[1].grid[6] = frames;
                this.sprites[1].flagsB[5] = 0;
                this.sprites[1].flagsB[4] = 0;
                this.sprites[1].flagsB[6] = 0;
                this.sprites[1].texts[3] = "phone.png";
                this.sprites[1].texts[7] = "girlhand2.png";
                this.sprites[1].texts[8] = "cl2.png";
                this.sprites[1].values[3] = 39;
                this.sprites[1].values[7] = 29;
                this.sprites[1].values[8] = 20;
                this.sprites[1].keys[3] = 16;
                this.sprites[1].keys[7] = 79;
                this.sprites[1].keys[8] = 47;
                this.sprites[1].offsets[3] = 166;
                this.sprites[1].offsets[7] = 199;
                this.sprites[1].offsets[8] = 208;
                this.sprites[1].counts[3] = 162;
                this.sprites[1].counts[7] = 75;
                this.sprites[1].counts[8] = 107;
                this.sprites[1].flagsA[3] = 0;
                this.sprites[1].flagsA[7] = 0;
                this.sprites[1].flagsA[8] = 0;
                this.sprites[1].flagsC[3] = 3;
                this.sprites[1].flagsC[7] = 2;
                this.sprites[1].flagsC[8] = 2;
                this.sprites[1].flagsD[3] = 0;
                this.sprites[1].flagsD[7] = 0;
                this.sprites[1].flagsD[8] = 1;
                // Slots 3, 7 and 8 get no row; in this table only slots 1, 4, 5 and 6 have one. A
                // null row is how a slot is marked as having no sequence.
                this.sprites[1].grid[3] = null;
                this.sprites[1].grid[7] = null;
                this.sprites[1].grid[8] = null;
                this.sprites[1].flagsB[3] = 0;
                this.sprites[1].flagsB[7] = 0;
                this.sprites[1].flagsB[8] = 0;
                break;
            // Scene 3 builds three tables: a 4-slot hero table with no grid, a 4-slot table with
            // rows on slots 0 and 1, and an 8-slot girl table with a row on every slot except 0.
            case 3:
                this.sprites = new DataTable[3];
                // The goggle pair sits at slots 2 and 3 here rather than 3 and 4, since only two
                // hero images (hlook.png and h.png) come before it; the flagsD values 2 and 3
                // still mark the goggle slots.
                this.sprites[0] = new DataTable(4);
                this.sprites[0].texts[0] = "hlook.png";
                this.sprites[0].texts[1] = "h.png";
                this.sprites[0].values[0] = 41;
                this.sprites[0].values[1] = 47;
                this.sprites[0].keys[0] = 59;
                this.sprites[0].keys[1] = 55;
                this.sprites[0].offsets[0] = 199;
                this.sprites[0].offsets[1] = 193;
                this.sprites[0].counts[0] = 140;
                this.sprites[0].counts[1] = 146;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 0;
                this.sprites[0].flagsC[0] = 1;
                this.sprites[0].flagsC[1] = 2;
                this.sprites[0].flagsD[0] = 1;
                this.sprites[0].flagsD[1] = 0;
                this.sprites[0].flagsB[0] = 0;
                this.sprites[0].flagsB[1] = 0;
                this.sprites[0].texts[2] = "goggle1.png";
                this.sprites[0].texts[3] = "goggle2.png";
                // goggle1 again matches slot 0's numbers exactly: values 41, keys 59, offsets 199,
                // counts 140.
                this.sprites[0].values[2] = 41;
                this.sprites[0].values[3] = 26;
                this.sprites[0].keys[2] = 59;
                this.sprites[0].keys[3] = 23;
                this.sprites[0].offsets[2] = 199;
                this.sprites[0].offsets[3] = 177;
                this.sprites[0].counts[2] = 140;
                this.sprites[0].counts[3] = 149;
                this.sprites[0].flagsA[2] = 0;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsC[2] = 1;
                this.sprites[0].flagsC[3] = 1;
                this.sprites[0].flagsD[2] = 2;
                this.sprites[0].flagsD[3] = 3;
                this.sprites[0].flagsB[2] = 0;
                this.sprites[0].flagsB[3] = 0;
                // stage2Frame 12, stage3Frame 15. The two sequences below have 16 entries each, one
                // more than stage3Frame.
                this.sprites[1] = new DataTable(4);
                this.sprites[1].stage2Frame = 12;
                this.sprites[1].stage3Frame = 15;
                this.sprites[1].grid = new int[4][];
                this.sprites[1].texts[0] = "alert1.png";
                this.sprites[1].texts[1] = "alert2.png";
                this.sprites[1].values[0] = 49;
                this.sprites[1].values[1] = 80;
                this.sprites[1].keys[0] = 57;
                this.sprites[1].keys[1] = 124;
                this.sprites[1].offsets[0] = 0;
                this.sprites[1].offsets[1] = 12;
                this.sprites[1].counts[0] = 144;
                this.sprites[1].counts[1] = 151;
                this.sprites[1].flagsA[0] = 1;
                this.sprites[1].flagsA[1] = 1;
                this.sprites[1].flagsC[0] = 1;
                this.sprites[1].flagsC[1] = 1;
                this.sprites[1].flagsD[0] = 0;
                this.sprites[1].flagsD[1] = 0;
                // Zeros through index 11, then 1 from index 12, the same index as this table's
                // stage2Frame, to the last index 15.
                this.sprites[1].grid[0] = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1};
                // Climbs from 0 to 4 by index 4, holds 4 through index 8, drops to 1 at index 9
                // and stays 0 from index 10 to 15.
                firstFrames = new int[]{0, 1, 2, 3, 4, 4, 4, 4, 4, 1, 0, 0, 0, 0, 0, 0};
                this.sprites[1].grid[1] = firstFrames;
                this.sprites[1].flagsB[0] = 0;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].texts[2] = "anim1.png";
                this.sprites[1].values[2] = 43;
                this.sprites[1].keys[2] = 55;
                this.sprites[1].offsets[2] = 1;
                this.sprites[1].counts[2] = 146;
                this.sprites[1].flagsA[2] = 0;
                this.sprites[1].flagsC[2] = 2;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].grid[2] = null;
                this.sprites[1].flagsB[2] = 0;
                this.sprites[1].texts[3] = "anim2.png";
                this.sprites[1].values[3] = 45;
                this.sprites[1].keys[3] = 65;
                this.sprites[1].offsets[3] = 43;
                this.sprites[1].counts[3] = 210;
                this.sprites[1].flagsA[3] = 0;
                this.sprites[1].flagsC[3] = 2;
                this.sprites[1].flagsD[3] = 0;
                this.sprites[1].grid[3] = null;
                this.sprites[1].flagsB[3] = 0;
                // This table has stage3Frame 2, and its non-null sequences all have 3 entries, one
                // more than stage3Frame.
                this.sprites[2] = new DataTable(8);
                this.sprites[2].stage2Frame = 2;
                this.sprites[2].stage3Frame = 2;
                this.sprites[2].grid = new int[8][];
                this.sprites[2].texts[0] = "girlanim1.png";
                this.sprites[2].texts[1] = "girlalert1.png";
                this.sprites[2].values[0] = 41;
                this.sprites[2].values[1] = 41;
                this.sprites[2].keys[0] = 50;
                this.sprites[2].keys[1] = 50;
                this.sprites[2].offsets[0] = 84;
                this.sprites[2].offsets[1] = 84;
                this.sprites[2].counts[0] = 14;
                this.sprites[2].counts[1] = 14;
                this.sprites[2].flagsA[0] = 0;
                // From slot 1 onward every flagsA in this table is 10; only slot 0 (girlanim1.png)
                // has 0.
                this.sprites[2].flagsA[1] = 10;
                this.sprites[2].flagsC[0] = 2;
                this.sprites[2].flagsC[1] = 1;
                this.sprites[2].flagsD[0] = 0;
                this.sprites[2].flagsD[1] = 0;
                this.sprites[2].grid[0] = null;
                grid = this.sprites[2].grid;
                // Three entries whose only 1 sits at index 2, the value of both stage2Frame and
                // stage3Frame for this table.
                frames = new int[]{0, 0, 1};
                this.sprites[2].flagsB[0] = 0;
                grid[1] = frames;
                this.sprites[2].flagsB[1] = 0;
                this.sprites[2].texts[2] = "girlalert2.png";
                this.sprites[2].texts[3] = "girlalert2_1.png";
                this.sprites[2].values[2] = 41;
                this.sprites[2].values[3] = 30;
                this.sprites[2].keys[2] = 83;
                this.sprites[2].keys[3] = 65;
                this.sprites[2].offsets[2] = 114;
                this.sprites[2].offsets[3] = 113;
                this.sprites[2].counts[2] = 66;
                this.sprites[2].counts[3] = 64;
                this.sprites[2].flagsA[2] = 10;
                this.sprites[2].flagsA[3] = 10;
                this.sprites[2].flagsC[2] = 1;
                this.sprites[2].flagsC[3] = 1;
                this.sprites[2].flagsD[2] = 0;
                this.sprites[2].flagsD[3] = 1;
                // Two all-zero 3-entry rows created separately for slots 2 and 3; slot 4 below
                // gets a third, so no two slots share an array.
                frames = new int[]{0, 0, 0};
                firstFrames = new int[]{0, 0, 0};
                this.sprites[2].grid[2] = frames;
                this.sprites[2].grid[3] = firstFrames;
                this.sprites[2].flagsB[2] = 0;
                this.sprites[2].flagsB[3] = 0;
                this.sprites[2].texts[4] = "girlalert2_2.png";
                this.sprites[2].values[4] = 29;
                this.sprites[2].keys[4] = 61;
                this.sprites[2].offsets[4] = 113;
                this.sprites[2].counts[4] = 65;
                this.sprites[2].flagsA[4] = 10;
                this.sprites[2].flagsC[4] = 1;
                // Slots 2 to 4 and 5 to 7 both run flagsD 0, 1, 2, in step with the plain, _1 and
                // _2 image names of each group.
                this.sprites[2].flagsD[4] = 2;
                this.sprites[2].grid[4] = new int[]{0, 0, 0};
                this.sprites[2].flagsB[4] = 0;
                this.sprites[2].texts[5] = "girlanim2.png";
                this.sprites[2].texts[6] = "girlanim2_1.png";
                this.sprites[2].values[5] = 83;
                this.sprites[2].values[6] = 54;
                this.sprites[2].keys[5] = 39;
                this.sprites[2].keys[6] = 42;
                this.sprites[2].offsets[5] = 116;
                this.sprites[2].offsets[6] = 115;
                this.sprites[2].counts[5] = 65;
                this.sprites[2].counts[6] = 63;
                this.sprites[2].flagsA[5] = 10;
                this.sprites[2].flagsA[6] = 10;
                this.sprites[2].flagsC[5] = 2;
                this.sprites[2].flagsC[6] = 2;
                this.sprites[2].flagsD[5] = 0;
                this.sprites[2].flagsD[6] = 1;
                // These rows, and the one for slot 7 below, have 8 entries running 0, 1, 2, 3, 1,
                // 0, 1, 2, longer than the 3-entry rows of slots 1 to 4.
                firstFrames = new int[]{0, 1, 2, 3, 1, 0, 1, 2};
                secondFrames = new int[]{0, 1, 2, 3, 1, 0, 1, 2};
                this.sprites[2].grid[5] = firstFrames;
                this.sprites[2].grid[6] = secondFrames;
                this.sprites[2].flagsB[5] = 0;
                this.sprites[2].flagsB[6] = 0;
                this.sprites[2].texts[7] = "girlanim2_2.png";
                this.sprites[2].values[7] = 51;
                this.sprites[2].keys[7] = 42;
                this.sprites[2].offsets[7] = 115;
                this.sprites[2].counts[7] = 63;
                this.sprites[2].flagsA[7] = 10;
                this.sprites[2].flagsC[7] = 2;
                this.sprites[2].flagsD[7] = 2;
                // Rebuilt from the same literal instead of reusing the array just stored in
                // grid[5], so slots 5, 6 and 7 each own a separate array.
                firstFrames = new int[]{0, 1, 2, 3, 1, 0, 1, 2};
                this.sprites[2].grid[7] = firstFrames;
                this.sprites[2].flagsB[7] = 0;
                break;
            // Scene 4 builds three tables: the 5-slot hero and goggle table, a 9-slot girl table
            // with rows on slots 2 to 4, 7 and 8, and a 6-slot table with rows on slots 0, 1 and
            // 5.
            case 4:
                this.sprites = new DataTable[3];
                this.sprites[0] = new DataTable(5);
                this.sprites[0].texts[0] = "herolook.png";
                this.sprites[0].texts[1] = "hero.png";
                this.sprites[0].texts[2] = "hand.png";
                this.sprites[0].values[0] = 32;
                this.sprites[0].values[1] = 29;
                this.sprites[0].values[2] = 27;
                this.sprites[0].keys[0] = 51;
                this.sprites[0].keys[1] = 53;
                this.sprites[0].keys[2] = 21;
                this.sprites[0].offsets[0] = 177;
                this.sprites[0].offsets[1] = 182;
                this.sprites[0].offsets[2] = 190;
                this.sprites[0].counts[0] = 75;
                this.sprites[0].counts[1] = 77;
                this.sprites[0].counts[2] = 150;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 8;
                this.sprites[0].flagsA[2] = 10;
                this.sprites[0].flagsC[0] = 1;
                this.sprites[0].flagsC[1] = 2;
                this.sprites[0].flagsC[2] = 3;
                this.sprites[0].flagsD[0] = 1;
                this.sprites[0].flagsD[1] = 0;
                this.sprites[0].flagsD[2] = 0;
                this.sprites[0].flagsB[0] = 0;
                this.sprites[0].flagsB[1] = 0;
                this.sprites[0].flagsB[2] = 0;
                this.sprites[0].texts[3] = "goggle1.png";
                this.sprites[0].texts[4] = "goggle2.png";
                // goggle1 differs from slot 0 by one or two in three of its numbers (keys 50
                // against 51, offsets 178 against 177, counts 73 against 75) and matches values
                // (32).
                this.sprites[0].values[3] = 32;
                this.sprites[0].values[4] = 24;
                this.sprites[0].keys[3] = 50;
                this.sprites[0].keys[4] = 10;
                this.sprites[0].offsets[3] = 178;
                this.sprites[0].offsets[4] = 164;
                this.sprites[0].counts[3] = 73;
                this.sprites[0].counts[4] = 92;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsA[4] = 0;
                this.sprites[0].flagsC[3] = 1;
                this.sprites[0].flagsC[4] = 1;
                this.sprites[0].flagsD[3] = 2;
                this.sprites[0].flagsD[4] = 3;
                this.sprites[0].flagsB[3] = 0;
                this.sprites[0].flagsB[4] = 0;
                this.sprites[1] = new DataTable(9);
                // stage2Frame 8, stage3Frame 9. The sequences for slots 2 to 4 and 7 to 8 have 12
                // entries.
                this.sprites[1].stage2Frame = 8;
                this.sprites[1].stage3Frame = 9;
                this.sprites[1].grid = new int[9][];
                this.sprites[1].texts[0] = "girl1.png";
                this.sprites[1].texts[1] = "girl2.png";
                this.sprites[1].values[0] = 61;
                this.sprites[1].values[1] = 85;
                this.sprites[1].keys[0] = 80;
                this.sprites[1].keys[1] = 59;
                this.sprites[1].offsets[0] = 79;
                this.sprites[1].offsets[1] = 19;
                this.sprites[1].counts[0] = 21;
                this.sprites[1].counts[1] = 70;
                this.sprites[1].flagsA[0] = 0;
                this.sprites[1].flagsA[1] = 0;
                this.sprites[1].flagsC[0] = 2;
                this.sprites[1].flagsC[1] = 2;
                this.sprites[1].flagsD[0] = 0;
                this.sprites[1].flagsD[1] = 0;
                this.sprites[1].grid[0] = null;
                this.sprites[1].grid[1] = null;
                this.sprites[1].flagsB[0] = 0;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].texts[2] = "girlalert1.png";
                this.sprites[1].texts[3] = "girlalert2.png";
                this.sprites[1].texts[4] = "girlalert3.png";
                this.sprites[1].values[2] = 91;
                this.sprites[1].values[3] = 56;
                this.sprites[1].values[4] = 59;
                this.sprites[1].keys[2] = 51;
                this.sprites[1].keys[3] = 51;
                this.sprites[1].keys[4] = 79;
                this.sprites[1].offsets[2] = 14;
                this.sprites[1].offsets[3] = 79;
                this.sprites[1].offsets[4] = 82;
                this.sprites[1].counts[2] = 85;
                this.sprites[1].counts[3] = 21;
                this.sprites[1].counts[4] = 23;
                this.sprites[1].flagsA[2] = 1;
                this.sprites[1].flagsA[3] = 1;
                this.sprites[1].flagsA[4] = 1;
                this.sprites[1].flagsC[2] = 1;
                this.sprites[1].flagsC[3] = 1;
                this.sprites[1].flagsC[4] = 1;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].flagsD[3] = 0;
                this.sprites[1].flagsD[4] = 0;
                // Slot 2's row is 0, then 1 at indexes 1 to 10, then 0 again at index 11.
                firstFrames = new int[]{0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0};
                // Zero through index 5, 1 at index 6, 2 at indexes 7 to 9, then 1 and 0. Its first
                // non-zero entry is at index 6, two before this table's stage2Frame of 8.
                secondFrames = new int[]{0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 1, 0};
                // Zero through index 5, then 1, 2, 3, 3, 4, 5 up to index 11, so the largest entry
                // is 5 on the last index.
                frames = new int[]{0, 0, 0, 0, 0, 0, 1, 2, 3, 3, 4, 5};
                this.sprites[1].grid[2] = firstFrames;
                this.sprites[1].grid[3] = secondFrames;
                this.sprites[1].grid[4] = frames;
                this.sprites[1].flagsB[2] = 0;
                this.sprites[1].flagsB[3] = 0;
                this.sprites[1].flagsB[4] = 0;
                this.sprites[1].texts[5] = "srganim.png";
                this.sprites[1].texts[6] = "chanim.png";
                this.sprites[1].values[5] = 12;
                this.sprites[1].values[6] = 10;
                this.sprites[1].keys[5] = 11;
                this.sprites[1].keys[6] = 19;
                this.sprites[1].offsets[5] = 91;
                this.sprites[1].offsets[6] = 87;
                this.sprites[1].counts[5] = 51;
                this.sprites[1].counts[6] = 23;
                this.sprites[1].flagsA[5] = 0;
                this.sprites[1].flagsA[6] = 0;
                this.sprites[1].flagsC[5] = 2;
                this.sprites[1].flagsC[6] = 2;
                // srganim.png and srgalert.png (slots 5 and 7) share flagsD 1, and chanim.png and
                // chalert.png (slots 6 and 8) share flagsD 2.
                this.sprites[1].flagsD[5] = 1;
                this.sprites[1].flagsD[6] = 2;
                this.sprites[1].grid[5] = null;
                this.sprites[1].grid[6] = null;
                this.sprites[1].flagsB[5] = 0;
                this.sprites[1].flagsB[6] = 0;
                this.sprites[1].texts[7] = "srgalert.png";
                this.sprites[1].texts[8] = "chalert.png";
                this.sprites[1].values[7] = 32;
                this.sprites[1].values[8] = 39;
                this.sprites[1].keys[7] = 11;
                this.sprites[1].keys[8] = 20;
                // Slots 7 and 8 repeat slots 5 and 6's offsets (91, 87) and counts (51, 23), while
                // their values differ (32, 39 against 12, 10).
                this.sprites[1].offsets[7] = 91;
                this.sprites[1].offsets[8] = 87;
                this.sprites[1].counts[7] = 51;
                this.sprites[1].counts[8] = 23;
                this.sprites[1].flagsA[7] = 1;
                this.sprites[1].flagsA[8] = 1;
                this.sprites[1].flagsC[7] = 1;
                this.sprites[1].flagsC[8] = 1;
                this.sprites[1].flagsD[7] = 1;
                this.sprites[1].flagsD[8] = 2;
                // Slots 7 and 8 get rows equal in content to slot 3's row, yet each of the three
                // is its own array.
                frames = new int[]{0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 1, 0};
                firstFrames = new int[]{0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 1, 0};
                this.sprites[1].grid[7] = frames;
                this.sprites[1].grid[8] = firstFrames;
                this.sprites[1].flagsB[7] = 0;
                this.sprites[1].flagsB[8] = 0;
                // stage2Frame 6, stage3Frame 9.
                this.sprites[2] = new DataTable(6);
                this.sprites[2].stage2Frame = 6;
                this.sprites[2].stage3Frame = 9;
                this.sprites[2].grid = new int[6][];
                this.sprites[2].texts[0] = "alert21.png";
                this.sprites[2].texts[1] = "alert22.png";
                this.sprites[2].values[0] = 43;
                this.sprites[2].values[1] = 44;
                this.sprites[2].keys[0] = 49;
                this.sprites[2].keys[1] = 72;
                this.sprites[2].offsets[0] = 0;
                this.sprites[2].offsets[1] = 0;
                this.sprites[2].counts[0] = 27;
                this.sprites[2].counts[1] = 71;
                this.sprites[2].flagsA[0] = 1;
                this.sprites[2].flagsA[1] = 1;
                this.sprites[2].flagsC[0] = 1;
                this.sprites[2].flagsC[1] = 1;
                this.sprites[2].flagsD[0] = 0;
                this.sprites[2].flagsD[1] = 0;
                // 14 entries: zero through index 5, 1 at indexes 6 to 9 (the first 1 falls on
                // stage2Frame 6), then zero through index 13.
                this.sprites[2].grid[0] = new int[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0};
                // Rises to 3 by index 3, holds 3 through index 10, then steps down 2, 1, 0 over
                // the last three entries.
                firstFrames = new int[]{0, 1, 2, 3, 3, 3, 3, 3, 3, 3, 3, 2, 1, 0};
                this.sprites[2].flagsB[0] = 0;
                this.sprites[2].grid[1] = firstFrames;
                this.sprites[2].flagsB[1] = 0;
                this.sprites[2].texts[2] = "head2.png";
                this.sprites[2].texts[3] = "hand2.png";
                this.sprites[2].values[2] = 43;
                this.sprites[2].values[3] = 19;
                this.sprites[2].keys[2] = 48;
                this.sprites[2].keys[3] = 57;
                // offsets is 0 for slots 0 to 3 of this table; only mouth.png (22) and eyes.png
                // (18) have non-zero offsets.
                this.sprites[2].offsets[2] = 0;
                this.sprites[2].offsets[3] = 0;
                this.sprites[2].counts[2] = 28;
                this.sprites[2].counts[3] = 60;
                this.sprites[2].flagsA[2] = 1;
                this.sprites[2].flagsA[3] = 1;
                this.sprites[2].flagsC[2] = 2;
                this.sprites[2].flagsC[3] = 2;
                this.sprites[2].flagsD[2] = 0;
                this.sprites[2].flagsD[3] = 0;
                this.sprites[2].grid[2] = null;
                this.sprites[2].grid[3] = null;
                this.sprites[2].flagsB[2] = 0;
                this.sprites[2].flagsB[3] = 0;
                this.sprites[2].texts[4] = "mouth.png";
                this.sprites[2].texts[5] = "eyes.png";
                this.sprites[2].values[4] = 8;
                this.sprites[2].values[5] = 17;
                this.sprites[2].keys[4] = 5;
                this.sprites[2].keys[5] = 5;
                this.sprites[2].offsets[4] = 22;
                this.sprites[2].offsets[5] = 18;
                this.sprites[2].counts[4] = 61;
                this.sprites[2].counts[5] = 50;
                this.sprites[2].flagsA[4] = 1;
                this.sprites[2].flagsA[5] = 3;
                this.sprites[2].flagsC[4] = 2;
                this.sprites[2].flagsC[5] = 2;
                this.sprites[2].flagsD[4] = 0;
                this.sprites[2].flagsD[5] = 0;
                this.sprites[2].grid[4] = null;
                grid = this.sprites[2].grid;
                // The 18-entry row with a single 1 at index 17 goes to eyes.png in slot 5. Slot 4
                // (mouth.png) has no row but flagsB 5, the only non-zero flagsB in this table.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
                this.sprites[2].flagsB[4] = 5;
                grid[5] = frames;
                this.sprites[2].flagsB[5] = 0;
                break;
            // Scene 5 builds three tables: the 5-slot hero and goggle table, a 5-slot table with
            // rows on slots 2 to 4, and a 9-slot girl table with rows on slots 2, 4, 7 and 8.
            case 5:
                this.sprites = new DataTable[3];
                this.sprites[0] = new DataTable(5);
                this.sprites[0].texts[0] = "herolook.png";
                this.sprites[0].texts[1] = "hero.png";
                this.sprites[0].texts[2] = "palec.png";
                this.sprites[0].values[0] = 52;
                this.sprites[0].values[1] = 46;
                this.sprites[0].values[2] = 18;
                this.sprites[0].keys[0] = 60;
                this.sprites[0].keys[1] = 57;
                this.sprites[0].keys[2] = 12;
                this.sprites[0].offsets[0] = 169;
                this.sprites[0].offsets[1] = 176;
                this.sprites[0].offsets[2] = 172;
                this.sprites[0].counts[0] = 17;
                this.sprites[0].counts[1] = 15;
                this.sprites[0].counts[2] = 97;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 0;
                // palec.png in slot 2 is the only slot of this table with a non-zero flagsA (4)
                // and a non-zero flagsB (5).
                this.sprites[0].flagsA[2] = 4;
                this.sprites[0].flagsC[0] = 1;
                this.sprites[0].flagsC[1] = 2;
                this.sprites[0].flagsC[2] = 3;
                this.sprites[0].flagsD[0] = 1;
                this.sprites[0].flagsD[1] = 0;
                this.sprites[0].flagsD[2] = 0;
                this.sprites[0].flagsB[0] = 0;
                this.sprites[0].flagsB[1] = 0;
                this.sprites[0].flagsB[2] = 5;
                this.sprites[0].texts[3] = "goggle1.png";
                this.sprites[0].texts[4] = "goggle2.png";
                this.sprites[0].values[3] = 51;
                this.sprites[0].values[4] = 18;
                this.sprites[0].keys[3] = 60;
                this.sprites[0].keys[4] = 15;
                this.sprites[0].offsets[3] = 169;
                this.sprites[0].offsets[4] = 162;
                this.sprites[0].counts[3] = 17;
                this.sprites[0].counts[4] = 53;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsA[4] = 0;
                this.sprites[0].flagsC[3] = 1;
                this.sprites[0].flagsC[4] = 1;
                this.sprites[0].flagsD[3] = 2;
                this.sprites[0].flagsD[4] = 3;
                this.sprites[0].flagsB[3] = 0;
                this.sprites[0].flagsB[4] = 0;
                // stage2Frame 9, stage3Frame 14. The sequences for slots 3 and 4 have 15 entries,
                // one more than stage3Frame; the one for slot 2 has 12.
                this.sprites[1] = new DataTable(5);
                this.sprites[1].stage2Frame = 9;
                this.sprites[1].stage3Frame = 14;
                this.sprites[1].grid = new int[5][];
                this.sprites[1].texts[0] = "dedanim1.png";
                this.sprites[1].texts[1] = "dedanim2.png";
                this.sprites[1].texts[2] = "dedanim3.png";
                this.sprites[1].values[0] = 36;
                this.sprites[1].values[1] = 96;
                this.sprites[1].values[2] = 18;
                this.sprites[1].keys[0] = 53;
                this.sprites[1].keys[1] = 58;
                this.sprites[1].keys[2] = 3;
                this.sprites[1].offsets[0] = 89;
                this.sprites[1].offsets[1] = 70;
                this.sprites[1].offsets[2] = 98;
                this.sprites[1].counts[0] = 53;
                this.sprites[1].counts[1] = 115;
                this.sprites[1].counts[2] = 73;
                this.sprites[1].flagsA[0] = 0;
                this.sprites[1].flagsA[1] = 0;
                this.sprites[1].flagsA[2] = 3;
                this.sprites[1].flagsC[0] = 2;
                this.sprites[1].flagsC[1] = 2;
                this.sprites[1].flagsC[2] = 2;
                this.sprites[1].flagsD[0] = 0;
                this.sprites[1].flagsD[1] = 0;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].flagsB[0] = 0;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].flagsB[2] = 0;
                this.sprites[1].grid[0] = null;
                this.sprites[1].grid[1] = null;
                // Eleven zeros and then 1 at index 11; this 12-entry row is the shortest row of
                // the table.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
                this.sprites[1].grid[2] = frames;
                this.sprites[1].texts[3] = "dedalert1.png";
                this.sprites[1].texts[4] = "dedalert2.png";
                // dedalert1.png copies slot 1's values (96), keys (58), offsets (70) and counts
                // (115) exactly; dedalert2.png copies slot 0's keys (53), offsets (89) and counts
                // (53) but has values 46 against 36.
                this.sprites[1].values[3] = 96;
                this.sprites[1].values[4] = 46;
                this.sprites[1].keys[3] = 58;
                this.sprites[1].keys[4] = 53;
                this.sprites[1].offsets[3] = 70;
                this.sprites[1].offsets[4] = 89;
                this.sprites[1].counts[3] = 115;
                this.sprites[1].counts[4] = 53;
                this.sprites[1].flagsA[3] = 1;
                this.sprites[1].flagsA[4] = 1;
                this.sprites[1].flagsC[3] = 1;
                this.sprites[1].flagsC[4] = 1;
                this.sprites[1].flagsD[3] = 0;
                this.sprites[1].flagsD[4] = 0;
                this.sprites[1].flagsB[3] = 0;
                this.sprites[1].flagsB[4] = 0;
                // 0 at index 0, 1 at indexes 1 to 8, then 2 from index 9, the stage2Frame value,
                // to index 14. Slot 4 gets an equal but separate row.
                frames = new int[]{0, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2};
                firstFrames = new int[]{0, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2};
                this.sprites[1].grid[3] = frames;
                this.sprites[1].grid[4] = firstFrames;
                // stage2Frame 10, stage3Frame 18. The sequences in this table all have 18 entries.
                this.sprites[2] = new DataTable(9);
                this.sprites[2].stage2Frame = 10;
                this.sprites[2].stage3Frame = 18;
                this.sprites[2].grid = new int[9][];
                this.sprites[2].texts[0] = "girl.png";
                this.sprites[2].texts[1] = "girlanim1.png";
                this.sprites[2].texts[2] = "girlalert1.png";
                this.sprites[2].values[0] = 49;
                this.sprites[2].values[1] = 11;
                this.sprites[2].values[2] = 52;
                this.sprites[2].keys[0] = 62;
                this.sprites[2].keys[1] = 9;
                this.sprites[2].keys[2] = 62;
                this.sprites[2].offsets[0] = 10;
                this.sprites[2].offsets[1] = 42;
                this.sprites[2].offsets[2] = 7;
                this.sprites[2].counts[0] = 49;
                this.sprites[2].counts[1] = 91;
                this.sprites[2].counts[2] = 49;
                this.sprites[2].flagsA[0] = 0;
                this.sprites[2].flagsA[1] = 2;
                this.sprites[2].flagsA[2] = 1;
                this.sprites[2].flagsC[0] = 2;
                this.sprites[2].flagsC[1] = 2;
                this.sprites[2].flagsC[2] = 1;
                this.sprites[2].flagsD[0] = 0;
                this.sprites[2].flagsD[1] = 0;
                this.sprites[2].flagsD[2] = 0;
                this.sprites[2].flagsB[0] = 0;
                // flagsB 5 on girlanim1.png (slot 1) is the only non-zero flagsB in this table.
                this.sprites[2].flagsB[1] = 5;
                this.sprites[2].flagsB[2] = 0;
                this.sprites[2].grid[0] = null;
                this.sprites[2].grid[1] = null;
                // Zero through index 7, 1 at index 8, then 2 to the last index 17; slot 4 below
                // gets an equal but separate row.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2};
                this.sprites[2].grid[2] = frames;
                this.sprites[2].texts[3] = "obrucanim.png";
                this.sprites[2].texts[4] = "obrucalert.png";
                this.sprites[2].values[3] = 18;
                this.sprites[2].values[4] = 38;
                this.sprites[2].keys[3] = 27;
                this.sprites[2].keys[4] = 30;
                this.sprites[2].offsets[3] = 38;
                this.sprites[2].offsets[4] = 18;
                this.sprites[2].counts[3] = 52;
                this.sprites[2].counts[4] = 49;
                this.sprites[2].flagsA[3] = 0;
                this.sprites[2].flagsA[4] = 1;
                this.sprites[2].flagsC[3] = 2;
                this.sprites[2].flagsC[4] = 1;
                this.sprites[2].flagsD[3] = 2;
                this.sprites[2].flagsD[4] = 2;
                this.sprites[2].flagsB[3] = 0;
                this.sprites[2].flagsB[4] = 0;
                this.sprites[2].grid[3] = null;
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2};
                this.sprites[2].grid[4] = frames;
                this.sprites[2].texts[5] = "girlanim2_1.png";
                this.sprites[2].texts[6] = "girlanim2_2.png";
                this.sprites[2].values[5] = 91;
                this.sprites[2].values[6] = 72;
                this.sprites[2].keys[5] = 81;
                this.sprites[2].keys[6] = 80;
                // Slots 7 and 8 repeat slots 5 and 6's keys (81, 80), offsets (3, 2) and counts
                // (105, 104); only values differ (108, 79 against 91, 72).
                this.sprites[2].offsets[5] = 3;
                this.sprites[2].offsets[6] = 2;
                this.sprites[2].counts[5] = 105;
                this.sprites[2].counts[6] = 104;
                this.sprites[2].flagsA[5] = 0;
                this.sprites[2].flagsA[6] = 2;
                this.sprites[2].flagsC[5] = 2;
                this.sprites[2].flagsC[6] = 2;
                this.sprites[2].flagsD[5] = 0;
                this.sprites[2].flagsD[6] = 1;
                this.sprites[2].flagsB[5] = 0;
                this.sprites[2].flagsB[6] = 0;
                this.sprites[2].grid[5] = null;
                this.sprites[2].grid[6] = null;
                this.sprites[2].texts[7] = "girlalert2_1.png";
                this.sprites[2].texts[8] = "girlalert2_2.png";
                this.sprites[2].values[7] = 108;
                this.sprites[2].values[8] = 79;
                this.sprites[2].keys[7] = 81;
                this.sprites[2].keys[8] = 80;
                this.sprites[2].offsets[7] = 3;
                this.sprites[2].offsets[8] = 2;
                this.sprites[2].counts[7] = 105;
                this.sprites[2].counts[8] = 104;
                this.sprites[2].flagsA[7] = 1;
                this.sprites[2].flagsA[8] = 1;
                this.sprites[2].flagsC[7] = 1;
                this.sprites[2].flagsC[8] = 1;
                this.sprites[2].flagsD[7] = 0;
                this.sprites[2].flagsD[8] = 1;
                this.sprites[2].flagsB[7] = 0;
                this.sprites[2].flagsB[8] = 0;
                // Rises to 2 at index 2, holds it through index 5, 1 at index 6 and 0 from index 7
                // to 17.
                firstFrames = new int[]{0, 1, 2, 2, 2, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                secondFrames = new int[]{0, 1, 2, 2, 2, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                // The alias is re-pointed at table 2 right before use, so grid[7] and grid[8] land
                // in this scene's girl table.
                grid = this.sprites[2].grid;
                grid[7] = firstFrames;
                grid[8] = secondFrames;
                break;
            // Scene 6 builds three tables; unlike scenes 1 to 5, the hero table here gets its own
            // 5-row grid, with a row only on slot 2.
            case 6:
                this.sprites = new DataTable[3];
                this.sprites[0] = new DataTable(5);
                // stage2Frame and stage3Frame are never set for this table, so they keep whatever
                // values DataTable starts with.
                this.sprites[0].grid = new int[5][];
                this.sprites[0].texts[0] = "herolook.png";
                this.sprites[0].texts[1] = "herohead.png";
                this.sprites[0].texts[2] = "heroeyes.png";
                this.sprites[0].values[0] = 33;
                this.sprites[0].values[1] = 33;
                this.sprites[0].values[2] = 17;
                this.sprites[0].keys[0] = 45;
                this.sprites[0].keys[1] = 45;
                this.sprites[0].keys[2] = 5;
                this.sprites[0].offsets[0] = 12;
                this.sprites[0].offsets[1] = 11;
                this.sprites[0].offsets[2] = 14;
                this.sprites[0].counts[0] = 69;
                this.sprites[0].counts[1] = 69;
                this.sprites[0].counts[2] = 86;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 0;
                this.sprites[0].flagsA[2] = 2;
                this.sprites[0].flagsC[0] = 1;
                this.sprites[0].flagsC[1] = 2;
                this.sprites[0].flagsC[2] = 2;
                this.sprites[0].flagsD[0] = 1;
                this.sprites[0].flagsD[1] = 0;
                this.sprites[0].flagsD[2] = 0;
                this.sprites[0].flagsB[0] = 0;
                this.sprites[0].flagsB[1] = 0;
                // The 18-entry row with a single 1 at index 17 goes to heroeyes.png in slot 2,
                // which also has flagsA 2.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1};
                this.sprites[0].grid[0] = null;
                this.sprites[0].grid[1] = null;
                this.sprites[0].grid[2] = frames;
                this.sprites[0].flagsB[2] = 0;
                this.sprites[0].texts[3] = "goggle1.png";
                this.sprites[0].texts[4] = "goggle2.png";
                this.sprites[0].values[3] = 32;
                this.sprites[0].values[4] = 23;
                this.sprites[0].keys[3] = 45;
                this.sprites[0].keys[4] = 8;
                this.sprites[0].offsets[3] = 12;
                this.sprites[0].offsets[4] = 33;
                this.sprites[0].counts[3] = 69;
                this.sprites[0].counts[4] = 85;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsA[4] = 0;
                this.sprites[0].flagsC[3] = 1;
                this.sprites[0].flagsC[4] = 1;
                this.sprites[0].flagsD[3] = 2;
                this.sprites[0].flagsD[4] = 3;
                this.sprites[0].flagsB[3] = 0;
                this.sprites[0].flagsB[4] = 0;
                this.sprites[0].grid[3] = null;
                this.sprites[0].grid[4] = null;
                // stage2Frame 7, stage3Frame 11. The sequences in this table have 12 entries, one
                // more than stage3Frame.
                this.sprites[1] = new DataTable(9);
                this.sprites[1].stage2Frame = 7;
                this.sprites[1].stage3Frame = 11;
                this.sprites[1].grid = new int[9][];
                this.sprites[1].texts[0] = "girl.png";
                this.sprites[1].texts[1] = "girlalert.png";
                this.sprites[1].values[0] = 43;
                this.sprites[1].values[1] = 45;
                this.sprites[1].keys[0] = 52;
                this.sprites[1].keys[1] = 53;
                this.sprites[1].offsets[0] = 98;
                this.sprites[1].offsets[1] = 98;
                this.sprites[1].counts[0] = 16;
                this.sprites[1].counts[1] = 16;
                this.sprites[1].flagsA[0] = 0;
                this.sprites[1].flagsA[1] = 2;
                this.sprites[1].flagsC[0] = 2;
                this.sprites[1].flagsC[1] = 1;
                this.sprites[1].flagsD[0] = 0;
                this.sprites[1].flagsD[1] = 0;
                this.sprites[1].grid[0] = null;
                // Zero through index 6, then 1 from index 7, the stage2Frame value, to index 11.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
                this.sprites[1].flagsB[0] = 0;
                this.sprites[1].grid[1] = frames;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].texts[2] = "girlhand.png";
                this.sprites[1].texts[3] = "girlhandalert.png";
                this.sprites[1].values[2] = 35;
                this.sprites[1].values[3] = 35;
                this.sprites[1].keys[2] = 28;
                this.sprites[1].keys[3] = 40;
                this.sprites[1].offsets[2] = 75;
                this.sprites[1].offsets[3] = 75;
                this.sprites[1].counts[2] = 98;
                this.sprites[1].counts[3] = 86;
                this.sprites[1].flagsA[2] = 0;
                this.sprites[1].flagsA[3] = 2;
                this.sprites[1].flagsC[2] = 2;
                this.sprites[1].flagsC[3] = 1;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].flagsD[3] = 0;
                this.sprites[1].grid[2] = null;
                // 1 at indexes 1 to 5 and 0 elsewhere, for girlhandalert.png in slot 3. Slot 2
                // (girlhand.png) has no row but flagsB 60, the largest flagsB set anywhere in this
                // method.
                frames = new int[]{0, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0};
                this.sprites[1].flagsB[2] = 60;
                this.sprites[1].grid[3] = frames;
                this.sprites[1].flagsB[3] = 0;
                this.sprites[1].texts[4] = "1234.png";
                // In this table flagsA is 2 on slots 1, 3, 4, 7 and 8 and 0 on slots 0, 2, 5 and
                // 6.
                this.sprites[1].values[4] = 55;
                this.sprites[1].keys[4] = 17;
                this.sprites[1].offsets[4] = 70;
                this.sprites[1].counts[4] = 112;
                this.sprites[1].flagsA[4] = 2;
                this.sprites[1].flagsC[4] = 1;
                this.sprites[1].flagsD[4] = 0;
                // Starts at 4, runs 0, 1, 2, 3 over indexes 1 to 4, then holds 4 from index 5; it
                // is the only row in this method whose first entry is not 0.
                frames = new int[]{4, 0, 1, 2, 3, 4, 4, 4, 4, 4, 4, 4};
                this.sprites[1].grid[4] = frames;
                this.sprites[1].flagsB[4] = 0;
                this.sprites[1].texts[5] = "gla.png";
                this.sprites[1].texts[6] = "cap.png";
                this.sprites[1].values[5] = 26;
                this.sprites[1].values[6] = 37;
                this.sprites[1].keys[5] = 15;
                this.sprites[1].keys[6] = 29;
                this.sprites[1].offsets[5] = 105;
                this.sprites[1].offsets[6] = 97;
                this.sprites[1].counts[5] = 39;
                this.sprites[1].counts[6] = 16;
                this.sprites[1].flagsA[5] = 0;
                this.sprites[1].flagsA[6] = 0;
                this.sprites[1].flagsC[5] = 2;
                this.sprites[1].flagsC[6] = 2;
                this.sprites[1].flagsD[5] = 1;
                this.sprites[1].flagsD[6] = 2;
                this.sprites[1].grid[5] = null;
                this.sprites[1].grid[6] = null;
                this.sprites[1].flagsB[5] = 0;
                this.sprites[1].flagsB[6] = 0;
                this.sprites[1].texts[7] = "glaalert.png";
                this.sprites[1].texts[8] = "capalert.png";
                this.sprites[1].values[7] = 26;
                this.sprites[1].values[8] = 44;
                this.sprites[1].keys[7] = 15;
                this.sprites[1].keys[8] = 32;
                this.sprites[1].offsets[7] = 105;
                this.sprites[1].offsets[8] = 93;
                this.sprites[1].counts[7] = 39;
                this.sprites[1].counts[8] = 16;
                this.sprites[1].flagsA[7] = 2;
                this.sprites[1].flagsA[8] = 2;
                this.sprites[1].flagsC[7] = 1;
                this.sprites[1].flagsC[8] = 1;
                this.sprites[1].flagsD[7] = 1;
                this.sprites[1].flagsD[8] = 2;
                // Slots 7 and 8 get rows equal in content to slot 1's row, each as its own array.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
                firstFrames = new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1};
                this.sprites[1].grid[7] = frames;
                this.sprites[1].grid[8] = firstFrames;
                this.sprites[1].flagsB[7] = 0;
                this.sprites[1].flagsB[8] = 0;
                // stage2Frame 7, stage3Frame 12. The two sequences have 13 entries, one more than
                // stage3Frame.
                this.sprites[2] = new DataTable(4);
                this.sprites[2].stage2Frame = 7;
                this.sprites[2].stage3Frame = 12;
                this.sprites[2].grid = new int[4][];
                this.sprites[2].texts[0] = "manalert.png";
                this.sprites[2].texts[1] = "manhand.png";
                this.sprites[2].values[0] = 51;
                this.sprites[2].values[1] = 20;
                this.sprites[2].keys[0] = 52;
                this.sprites[2].keys[1] = 62;
                this.sprites[2].offsets[0] = 181;
                this.sprites[2].offsets[1] = 172;
                // counts is 0 for manalert.png here and for man.png in slot 2.
                this.sprites[2].counts[0] = 0;
                this.sprites[2].counts[1] = 51;
                this.sprites[2].flagsA[0] = 1;
                this.sprites[2].flagsA[1] = 1;
                this.sprites[2].flagsC[0] = 1;
                this.sprites[2].flagsC[1] = 1;
                this.sprites[2].flagsD[0] = 0;
                this.sprites[2].flagsD[1] = 0;
                // Zero through index 6, then 1 from index 7, the stage2Frame value, to index 12.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1};
                // 0, 1 and then 2 from index 2 to index 12.
                firstFrames = new int[]{0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
                this.sprites[2].grid[0] = frames;
                this.sprites[2].grid[1] = firstFrames;
                this.sprites[2].flagsB[0] = 0;
                this.sprites[2].flagsB[1] = 0;
                this.sprites[2].texts[2] = "man.png";
                this.sprites[2].values[2] = 45;
                this.sprites[2].keys[2] = 52;
                this.sprites[2].offsets[2] = 184;
                this.sprites[2].counts[2] = 0;
                this.sprites[2].flagsA[2] = 0;
                this.sprites[2].flagsC[2] = 2;
                this.sprites[2].flagsD[2] = 0;
                this.sprites[2].grid[2] = null;
                this.sprites[2].flagsB[2] = 0;
                this.sprites[2].texts[3] = "mananim.png";
                this.sprites[2].values[3] = 22;
                this.sprites[2].keys[3] = 81;
                this.sprites[2].offsets[3] = 173;
                this.sprites[2].counts[3] = 31;
                // 48 is the largest flagsA value set anywhere in this method.
                this.sprites[2].flagsA[3] = 48;
                this.sprites[2].flagsC[3] = 2;
                this.sprites[2].flagsD[3] = 0;
                this.sprites[2].grid[3] = null;
                this.sprites[2].flagsB[3] = 0;
                break;
            // Scene 7 is the only scene with four tables: hero and goggle images, w_ images, girl
            // images and man images.
            case 7:
                this.sprites = new DataTable[4];
                this.sprites[0] = new DataTable(5);
                this.sprites[0].grid = new int[5][];
                // Hero slots are written in the order 0, 1, 4, and the goggles then take slots 2
                // and 3, so the goggle pair sits between the two hero_anim images.
                this.sprites[0].texts[0] = "hero_look.png";
                this.sprites[0].texts[1] = "hero_anim_1.png";
                this.sprites[0].texts[4] = "hero_anim_2.png";
                this.sprites[0].values[0] = 37;
                this.sprites[0].values[1] = 30;
                this.sprites[0].values[4] = 38;
                this.sprites[0].keys[0] = 50;
                this.sprites[0].keys[1] = 51;
                this.sprites[0].keys[4] = 48;
                this.sprites[0].offsets[0] = 178;
                this.sprites[0].offsets[1] = 190;
                this.sprites[0].offsets[4] = 202;
                this.sprites[0].counts[0] = 35;
                this.sprites[0].counts[1] = 34;
                this.sprites[0].counts[4] = 77;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 2;
                this.sprites[0].flagsA[4] = 2;
                this.sprites[0].flagsC[0] = 1;
                this.sprites[0].flagsC[1] = 2;
                this.sprites[0].flagsC[4] = 3;
                this.sprites[0].flagsD[0] = 1;
                this.sprites[0].flagsD[1] = 0;
                this.sprites[0].flagsD[4] = 0;
                this.sprites[0].flagsB[0] = 0;
                this.sprites[0].flagsB[1] = 0;
                this.sprites[0].flagsB[4] = 0;
                this.sprites[0].grid[0] = null;
                // 24 entries with 1 only at indexes 3 to 5 and 0 everywhere else.
                frames = new int[]{0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                // Rises to 2 at index 2, holds through index 6, 1 at index 7 and 0 from index 8 to
                // 23.
                firstFrames = new int[]{0, 1, 2, 2, 2, 2, 2, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                this.sprites[0].grid[1] = frames;
                this.sprites[0].grid[4] = firstFrames;
                this.sprites[0].texts[2] = "goggle1.png";
                this.sprites[0].texts[3] = "goggle2.png";
                // goggle1 matches slot 0's numbers exactly: values 37, keys 50, offsets 178,
                // counts 35.
                this.sprites[0].values[2] = 37;
                this.sprites[0].values[3] = 22;
                this.sprites[0].keys[2] = 50;
                this.sprites[0].keys[3] = 13;
                this.sprites[0].offsets[2] = 178;
                this.sprites[0].offsets[3] = 173;
                this.sprites[0].counts[2] = 35;
                this.sprites[0].counts[3] = 63;
                this.sprites[0].flagsA[2] = 0;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsC[2] = 1;
                this.sprites[0].flagsC[3] = 1;
                this.sprites[0].flagsD[2] = 2;
                this.sprites[0].flagsD[3] = 3;
                this.sprites[0].flagsB[2] = 0;
                this.sprites[0].flagsB[3] = 0;
                this.sprites[0].grid[2] = null;
                this.sprites[0].grid[3] = null;
                // stage2Frame 12, stage3Frame 16.
                this.sprites[1] = new DataTable(4);
                this.sprites[1].stage2Frame = 12;
                this.sprites[1].stage3Frame = 16;
                this.sprites[1].grid = new int[4][];
                this.sprites[1].texts[0] = "w_anim_1.png";
                this.sprites[1].texts[1] = "w_anim_2.png";
                this.sprites[1].values[0] = 46;
                this.sprites[1].values[1] = 45;
                this.sprites[1].keys[0] = 44;
                this.sprites[1].keys[1] = 66;
                this.sprites[1].offsets[0] = 107;
                this.sprites[1].offsets[1] = 47;
                this.sprites[1].counts[0] = 11;
                this.sprites[1].counts[1] = 21;
                this.sprites[1].flagsA[0] = 0;
                this.sprites[1].flagsA[1] = 1;
                this.sprites[1].flagsC[0] = 2;
                this.sprites[1].flagsC[1] = 2;
                this.sprites[1].flagsD[0] = 0;
                this.sprites[1].flagsD[1] = 0;
                this.sprites[1].flagsB[0] = 0;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].grid[0] = null;
                this.sprites[1].grid[1] = null;
                this.sprites[1].texts[2] = "w_alert_1.png";
                this.sprites[1].texts[3] = "w_alert_2.png";
                this.sprites[1].values[2] = 47;
                this.sprites[1].values[3] = 30;
                this.sprites[1].keys[2] = 46;
                this.sprites[1].keys[3] = 72;
                this.sprites[1].offsets[2] = 106;
                this.sprites[1].offsets[3] = 67;
                this.sprites[1].counts[2] = 10;
                this.sprites[1].counts[3] = 36;
                this.sprites[1].flagsA[2] = 0;
                this.sprites[1].flagsA[3] = 0;
                this.sprites[1].flagsC[2] = 1;
                this.sprites[1].flagsC[3] = 1;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].flagsD[3] = 0;
                this.sprites[1].flagsB[2] = 0;
                this.sprites[1].flagsB[3] = 0;
                grid = this.sprites[1].grid;
                // 23 entries: zero through index 11, 1 from index 12, the stage2Frame value, to
                // index 20, then 0 at 21 and 22.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0};
                // 0, 1, then 2 from index 2 to index 20, 1 at index 21 and 0 at index 22.
                firstFrames = new int[]{0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 0};
                this.sprites[1].grid[2] = frames;
                // One row is stored through this.sprites[1].grid and the other through the grid
                // alias; both writes reach the same array, since the alias was taken from table 1
                // just above.
                grid[3] = firstFrames;
                // stage2Frame 12, stage3Frame 19. The sequences below have 20 entries, one more
                // than stage3Frame.
                this.sprites[2] = new DataTable(4);
                this.sprites[2].stage2Frame = 12;
                this.sprites[2].stage3Frame = 19;
                this.sprites[2].grid = new int[4][];
                this.sprites[2].texts[0] = "girl_alert_1.png";
                this.sprites[2].texts[1] = "girl_alert_2.png";
                this.sprites[2].values[0] = 57;
                this.sprites[2].values[1] = 48;
                this.sprites[2].keys[0] = 69;
                this.sprites[2].keys[1] = 59;
                this.sprites[2].offsets[0] = 5;
                this.sprites[2].offsets[1] = 57;
                this.sprites[2].counts[0] = 81;
                this.sprites[2].counts[1] = 119;
                this.sprites[2].flagsA[0] = 1;
                this.sprites[2].flagsA[1] = 1;
                this.sprites[2].flagsC[0] = 1;
                this.sprites[2].flagsC[1] = 1;
                this.sprites[2].flagsD[0] = 0;
                this.sprites[2].flagsD[1] = 0;
                this.sprites[2].flagsB[0] = 0;
                this.sprites[2].flagsB[1] = 0;
                // Zero through index 11, then 1 from index 12, the stage2Frame value, to the last
                // index 19.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1};
                // 1 at indexes 1 and 2, 2 at indexes 3 to 8, 1 at indexes 9 to 11, then 0 from
                // index 12 to 19.
                firstFrames = new int[]{0, 1, 1, 2, 2, 2, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0};
                this.sprites[2].grid[0] = frames;
                this.sprites[2].grid[1] = firstFrames;
                this.sprites[2].texts[2] = "girl_anim_1.png";
                this.sprites[2].texts[3] = "girl_anim_2.png";
                this.sprites[2].values[2] = 58;
                this.sprites[2].values[3] = 48;
                this.sprites[2].keys[2] = 69;
                this.sprites[2].keys[3] = 30;
                this.sprites[2].offsets[2] = 5;
                this.sprites[2].offsets[3] = 59;
                this.sprites[2].counts[2] = 81;
                this.sprites[2].counts[3] = 148;
                // girl_anim_1.png in slot 2 has flagsA 30 and flagsB 15, the only non-zero flagsB
                // in this table.
                this.sprites[2].flagsA[2] = 30;
                this.sprites[2].flagsA[3] = 0;
                this.sprites[2].flagsC[2] = 2;
                this.sprites[2].flagsC[3] = 2;
                this.sprites[2].flagsD[2] = 0;
                this.sprites[2].flagsD[3] = 0;
                this.sprites[2].flagsB[2] = 15;
                this.sprites[2].flagsB[3] = 0;
                this.sprites[2].grid[2] = null;
                this.sprites[2].grid[3] = null;
                // stage2Frame 11, stage3Frame 15. Slots 0 and 1 use 16-entry sequences, one more
                // than stage3Frame; slot 4 uses 9 entries.
                this.sprites[3] = new DataTable(6);
                this.sprites[3].stage2Frame = 11;
                this.sprites[3].stage3Frame = 15;
                this.sprites[3].grid = new int[6][];
                this.sprites[3].texts[0] = "man_alert_1.png";
                this.sprites[3].texts[1] = "man_alert_2.png";
                this.sprites[3].values[0] = 42;
                this.sprites[3].values[1] = 43;
                this.sprites[3].keys[0] = 55;
                this.sprites[3].keys[1] = 90;
                this.sprites[3].offsets[0] = 79;
                this.sprites[3].offsets[1] = 121;
                this.sprites[3].counts[0] = 76;
                this.sprites[3].counts[1] = 190;
                this.sprites[3].flagsA[0] = 1;
                this.sprites[3].flagsA[1] = 1;
                this.sprites[3].flagsC[0] = 1;
                this.sprites[3].flagsC[1] = 1;
                this.sprites[3].flagsD[0] = 0;
                this.sprites[3].flagsD[1] = 0;
                this.sprites[3].flagsB[0] = 0;
                this.sprites[3].flagsB[1] = 0;
                // Zero through index 8, 1 at index 9, then 2 to index 15; the first non-zero entry
                // comes two indexes before this table's stage2Frame of 11.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 2, 2, 2};
                // All 16 entries are 0.
                firstFrames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                this.sprites[3].grid[0] = frames;
                this.sprites[3].grid[1] = firstFrames;
                this.sprites[3].texts[2] = "man_anim_1.png";
                this.sprites[3].texts[3] = "man_anim_2.png";
                this.sprites[3].values[2] = 30;
                this.sprites[3].values[3] = 44;
                this.sprites[3].keys[2] = 41;
                this.sprites[3].keys[3] = 96;
                this.sprites[3].offsets[2] = 83;
                this.sprites[3].offsets[3] = 121;
                this.sprites[3].counts[2] = 80;
                this.sprites[3].counts[3] = 190;
                this.sprites[3].flagsA[2] = 0;
                this.sprites[3].flagsA[3] = 0;
                this.sprites[3].flagsC[2] = 2;
                this.sprites[3].flagsC[3] = 2;
                this.sprites[3].flagsD[2] = 0;
                this.sprites[3].flagsD[3] = 0;
                this.sprites[3].flagsB[2] = 0;
                this.sprites[3].flagsB[3] = 0;
                this.sprites[3].grid[2] = null;
                this.sprites[3].grid[3] = null;
                this.sprites[3].texts[4] = "man_anim_3.png";
                this.sprites[3].texts[5] = "man_anim_4.png";
                this.sprites[3].values[4] = 16;
                this.sprites[3].values[5] = 9;
                this.sprites[3].keys[4] = 4;
                this.sprites[3].keys[5] = 5;
                this.sprites[3].offsets[4] = 83;
                this.sprites[3].offsets[5] = 86;
                this.sprites[3].counts[4] = 99;
                this.sprites[3].counts[5] = 111;
                this.sprites[3].flagsA[4] = 3;
                this.sprites[3].flagsA[5] = 1;
                this.sprites[3].flagsC[4] = 2;
                this.sprites[3].flagsC[5] = 2;
                this.sprites[3].flagsD[4] = 0;
                this.sprites[3].flagsD[5] = 0;
                // man_anim_3.png and man_anim_4.png (slots 4 and 5) carry flagsB 5 and 10; slots 0
                // to 3 have 0.
                this.sprites[3].flagsB[4] = 5;
                this.sprites[3].flagsB[5] = 10;
                // 9 entries, zero through index 7 and 1 at index 8, stored for slot 4; slot 5 gets
                // no row.
                frames = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1};
                this.sprites[3].grid[5] = null;
                this.sprites[3].grid[4] = frames;
                break;
            case 8:
                // Scene 8 has two tables, with 12 and 11 slots. Table 0 has no grid and keeps its
                // default stage2Frame and stage3Frame.
                this.sprites = new DataTable[2];
                // flagsD in this table runs 2, 2, 1 for slots 0 to 2 and then equals the slot
                // index from 3 to 11, so it is not limited to 0 to 3 as in the hero tables of
                // scenes 1 to 7.
                this.sprites[0] = new DataTable(12);
                this.sprites[0].texts[0] = "man_1_1.png";
                this.sprites[0].texts[1] = "man_1_2.png";
                this.sprites[0].values[0] = 61;
                this.sprites[0].values[1] = 32;
                // keys for slots 0, 5 and 9 (199, 206 and 203) are far above the other keys in
                // this table, which range from 12 to 70.
                this.sprites[0].keys[0] = 199;
                this.sprites[0].keys[1] = 40;
                this.sprites[0].offsets[0] = 14;
                this.sprites[0].offsets[1] = 33;
                this.sprites[0].counts[0] = 54;
                this.sprites[0].counts[1] = 32;
                this.sprites[0].flagsA[0] = 0;
                this.sprites[0].flagsA[1] = 3;
                this.sprites[0].flagsC[0] = 3;
                this.sprites[0].flagsC[1] = 2;
                this.sprites[0].flagsD[0] = 2;
                this.sprites[0].flagsD[1] = 2;
                this.sprites[0].flagsB[0] = 0;
                // flagsB 40 on man_1_2.png is the only non-zero flagsB in this table.
                this.sprites[0].flagsB[1] = 40;
                this.sprites[0].texts[2] = "man_look.png";
                this.sprites[0].values[2] = 27;
                this.sprites[0].keys[2] = 42;
                this.sprites[0].offsets[2] = 30;
                this.sprites[0].counts[2] = 30;
                this.sprites[0].flagsA[2] = 0;
                this.sprites[0].flagsC[2] = 1;
                this.sprites[0].flagsD[2] = 1;
                this.sprites[0].flagsB[2] = 0;
                this.sprites[0].texts[3] = "man_1_3.png";
                this.sprites[0].texts[4] = "man_1_4.png";
                this.sprites[0].values[3] = 50;
                this.sprites[0].values[4] = 64;
                this.sprites[0].keys[3] = 64;
                this.sprites[0].keys[4] = 70;
                this.sprites[0].offsets[3] = 14;
                this.sprites[0].offsets[4] = 12;
                this.sprites[0].counts[3] = 65;
                this.sprites[0].counts[4] = 60;
                this.sprites[0].flagsA[3] = 0;
                this.sprites[0].flagsA[4] = 0;
                this.sprites[0].flagsC[3] = 3;
                this.sprites[0].flagsC[4] = 3;
                this.sprites[0].flagsD[3] = 3;
                this.sprites[0].flagsD[4] = 4;
                this.sprites[0].flagsB[3] = 0;
                this.sprites[0].flagsB[4] = 0;
                this.sprites[0].texts[5] = "man_2_1.png";
                this.sprites[0].texts[6] = "man_2_2.png";
                this.sprites[0].values[5] = 76;
                this.sprites[0].values[6] = 29;
                this.sprites[0].keys[5] = 206;
                this.sprites[0].keys[6] = 42;
                this.sprites[0].offsets[5] = 6;
                this.sprites[0].offsets[6] = 30;
                this.sprites[0].counts[5] = 48;
                this.sprites[0].counts[6] = 33;
                this.sprites[0].flagsA[5] = 0;
                this.sprites[0].flagsA[6] = 0;
                this.sprites[0].flagsC[5] = 3;
                this.sprites[0].flagsC[6] = 3;
                this.sprites[0].flagsD[5] = 5;
                this.sprites[0].flagsD[6] = 6;
                this.sprites[0].flagsB[5] = 0;
                this.sprites[0].flagsB[6] = 0;
                this.sprites[0].texts[7] = "man_2_3.png";
                this.sprites[0].texts[8] = "man_2_4.png";
                this.sprites[0].values[7] = 51;
                this.sprites[0].values[8] = 53;
                this.sprites[0].keys[7] = 43;
                this.sprites[0].keys[8] = 31;
                this.sprites[0].offsets[7] = 19;
                this.sprites[0].offsets[8] = 19;
                this.sprites[0].counts[7] = 212;
                this.sprites[0].counts[8] = 223;
                this.sprites[0].flagsA[7] = 0;
                this.sprites[0].flagsA[8] = 0;
                this.sprites[0].flagsC[7] = 3;
                this.sprites[0].flagsC[8] = 3;
                this.sprites[0].flagsD[7] = 7;
                this.sprites[0].flagsD[8] = 8;
                this.sprites[0].flagsB[7] = 0;
                this.sprites[0].flagsB[8] = 0;
                this.sprites[0].texts[9] = "man_3.png";
                this.sprites[0].values[9] = 53;
                this.sprites[0].keys[9] = 203;
                this.sprites[0].offsets[9] = 13;
                this.sprites[0].counts[9] = 42;
                this.sprites[0].flagsA[9] = 0;
                this.sprites[0].flagsC[9] = 3;
                this.sprites[0].flagsD[9] = 9;
                this.sprites[0].flagsB[9] = 0;
                this.sprites[0].texts[10] = "goggle1.png";
                this.sprites[0].texts[11] = "goggle2.png";
                this.sprites[0].values[10] = 27;
                this.sprites[0].values[11] = 25;
                this.sprites[0].keys[10] = 40;
                this.sprites[0].keys[11] = 12;
                this.sprites[0].offsets[10] = 28;
                this.sprites[0].offsets[11] = 44;
                this.sprites[0].counts[10] = 31;
                this.sprites[0].counts[11] = 53;
                this.sprites[0].flagsA[10] = 0;
                this.sprites[0].flagsA[11] = 0;
                this.sprites[0].flagsC[10] = 1;
                this.sprites[0].flagsC[11] = 1;
                this.sprites[0].flagsD[10] = 10;
                this.sprites[0].flagsD[11] = 11;
                this.sprites[0].flagsB[10] = 0;
                this.sprites[0].flagsB[11] = 0;
                // Both stage2Frame and stage3Frame are 0 for this table. Its non-null sequences
                // have 5 entries.
                this.sprites[1] = new DataTable(11);
                this.sprites[1].stage2Frame = 0;
                this.sprites[1].stage3Frame = 0;
                this.sprites[1].grid = new int[11][];
                this.sprites[1].texts[0] = "girl_1_1.png";
                this.sprites[1].values[0] = 24;
                this.sprites[1].keys[0] = 31;
                this.sprites[1].offsets[0] = 140;
                this.sprites[1].counts[0] = 94;
                this.sprites[1].flagsA[0] = 0;
                this.sprites[1].flagsC[0] = 3;
                this.sprites[1].flagsD[0] = 3;
                this.sprites[1].flagsB[0] = 0;
                // Rows exist only on slots 2, 4 and 6, and each of these slots follows a slot with
                // no row; each of the three has flagsA 3 and flagsC 1.
                this.sprites[1].grid[0] = null;
                this.sprites[1].texts[1] = "girl_1_2_1.png";
                this.sprites[1].texts[2] = "girl_1_2_2.png";
                this.sprites[1].values[1] = 46;
                this.sprites[1].values[2] = 45;
                this.sprites[1].keys[1] = 50;
                this.sprites[1].keys[2] = 50;
                this.sprites[1].offsets[1] = 169;
                this.sprites[1].offsets[2] = 168;
                this.sprites[1].counts[1] = 45;
                this.sprites[1].counts[2] = 45;
                this.sprites[1].flagsA[1] = 0;
                this.sprites[1].flagsA[2] = 3;
                this.sprites[1].flagsC[1] = 2;
                this.sprites[1].flagsC[2] = 1;
                this.sprites[1].flagsD[1] = 6;
                this.sprites[1].flagsD[2] = 0;
                this.sprites[1].flagsB[1] = 0;
                this.sprites[1].flagsB[2] = 0;
                this.sprites[1].grid[1] = null;
                frames = new int[]{0, 0, 0, 0, 0};
                this.sprites[1].grid[2] = frames;
                this.sprites[1].texts[3] = "girl_1_3_1.png";
                this.sprites[1].texts[4] = "girl_1_3_2.png";
                this.sprites[1].values[3] = 19;
                this.sprites[1].values[4] = 18;
                this.sprites[1].keys[3] = 19;
                this.sprites[1].keys[4] = 19;
                this.sprites[1].offsets[3] = 176;
                this.sprites[1].offsets[4] = 176;
                this.sprites[1].counts[3] = 46;
                this.sprites[1].counts[4] = 46;
                this.sprites[1].flagsA[3] = 0;
                this.sprites[1].flagsA[4] = 3;
                this.sprites[1].flagsC[3] = 2;
                this.sprites[1].flagsC[4] = 1;
                this.sprites[1].flagsD[3] = 1;
                this.sprites[1].flagsD[4] = 1;
                this.sprites[1].flagsB[3] = 0;
                this.sprites[1].flagsB[4] = 0;
                this.sprites[1].grid[3] = null;
                frames = new int[]{0, 0, 0, 0, 0};
                this.sprites[1].grid[4] = frames;
                this.sprites[1].texts[5] = "girl_1_4_1.png";
                this.sprites[1].texts[6] = "girl_1_4_2.png";
                this.sprites[1].values[5] = 19;
                this.sprites[1].values[6] = 22;
                this.sprites[1].keys[5] = 33;
                this.sprites[1].keys[6] = 34;
                this.sprites[1].offsets[5] = 146;
                this.sprites[1].offsets[6] = 154;
                this.sprites[1].counts[5] = 64;
                this.sprites[1].counts[6] = 64;
                this.sprites[1].flagsA[5] = 0;
                this.sprites[1].flagsA[6] = 3;
                this.sprites[1].flagsC[5] = 2;
                this.sprites[1].flagsC[6] = 1;
                this.sprites[1].flagsD[5] = 3;
                this.sprites[1].flagsD[6] = 0;
                this.sprites[1].flagsB[5] = 0;
                this.sprites[1].flagsB[6] = 0;
                this.sprites[1].grid[5] = null;
                // The only 5-entry row in this table with a non-zero entry: 0 and then 1 at
                // indexes 1 to 4.
                frames = new int[]{0, 1, 1, 1, 1};
                this.sprites[1].grid[6] = frames;
                this.sprites[1].texts[7] = "girl_1_5.png";
                this.sprites[1].values[7] = 22;
                this.sprites[1].keys[7] = 32;
                this.sprites[1].offsets[7] = 139;
                this.sprites[1].counts[7] = 95;
                this.sprites[1].flagsA[7] = 0;
                this.sprites[1].flagsC[7] = 3;
                this.sprites[1].flagsD[7] = 2;
                this.sprites[1].flagsB[7] = 0;
                this.sprites[1].grid[7] = null;
                this.sprites[1].texts[8] = "girl_2.png";
                this.sprites[1].values[8] = 46;
                this.sprites[1].keys[8] = 56;
                this.sprites[1].offsets[8] = 171;
                this.sprites[1].counts[8] = 44;
                this.sprites[1].flagsA[8] = 0;
                this.sprites[1].flagsC[8] = 2;
                this.sprites[1].flagsD[8] = 4;
                this.sprites[1].flagsB[8] = 0;
                this.sprites[1].grid[8] = null;
                this.sprites[1].texts[9] = "girl_3_1.png";
                this.sprites[1].texts[10] = "girl_3_2.png";
                this.sprites[1].values[9] = 12;
                this.sprites[1].values[10] = 14;
                this.sprites[1].keys[9] = 33;
                this.sprites[1].keys[10] = 27;
                this.sprites[1].offsets[9] = 135;
                this.sprites[1].offsets[10] = 130;
                this.sprites[1].counts[9] = 93;
                this.sprites[1].counts[10] = 69;
                this.sprites[1].flagsA[9] = 0;
                this.sprites[1].flagsA[10] = 3;
                this.sprites[1].flagsC[9] = 2;
                this.sprites[1].flagsC[10] = 2;
                // girl_3_1.png and girl_3_2.png both have flagsD 5, and neither gets a row.
                this.sprites[1].flagsD[9] = 5;
                this.sprites[1].flagsD[10] = 5;
                this.sprites[1].flagsB[9] = 0;
                this.sprites[1].flagsB[10] = 0;
                this.sprites[1].grid[9] = null;
                this.sprites[1].grid[10] = null;
                break;
        }

    }

    /**
     * Calls release on each table but leaves sprites pointing at the same tables and leaves the
     * four lookup arrays untouched, unlike releaseSprites. Calling it twice without a loadFrames
     * in between calls release twice on the same tables.
     */
    public final void releaseTables() {
        // Before the first loadFrames with a scene from 1 to 8, sprites is null and the call does
        // nothing.
        if (this.sprites != null) {
            for(int i = 0; i < this.sprites.length; ++i) {
                // Elements are not checked for null: every loadFrames case assigns all elements of
                // the array it creates, so a null element appears only if other code stores one in
                // this public field.
                this.sprites[i].release();
            }
        }

    }

    // Releases the sprite tables and drops the large lookup arrays.
    public final void releaseSprites() {
        // Same loop as releaseTables. sprites itself is not set to null, so the released tables
        // stay reachable through this field until the next loadFrames replaces the array.
        if (this.sprites != null) {
            for(int i = 0; i < this.sprites.length; ++i) {
                this.sprites[i].release();
            }
        }

        // After these assignments, any code that indexes parSeconds, clothesCounts,
        // clothesX or clothesY throws NullPointerException. loadFrames does not restore
        // them.
        this.parSeconds = null;
        this.clothesCounts = null;
        this.clothesX = null;
        // These four fields are set only by their field initializers, so on this instance they
        // stay null for good; a new AppCoords starts with them filled again.
        this.clothesY = null;
    }
}
