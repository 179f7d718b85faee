/*
 * Runs one playable level: holding the fire key moves the player along a path in steps, and each
 * completed step collects one item, while NPC watchers switch on at random times and cost a life
 * if they see the player moving. loadResources must run through its numbered steps first. After
 * that, update() advances timers and game state once per tick, and paint() draws the current
 * state. paint() also does the detection work: it counts marks, decides whether the player was
 * spotted, takes a life and starts the catch sequence. The boolean phase flags (starting, playing,
 * caught, timedOut, won, resultShown, pendingEnd, promptShowing) are shared by update, paint and
 * handleKey, and they decide which branch each of those runs. Audio changes are queued as pending
 * flags and played by the next update. Level 8 runs its own three-stage flow driven by girlFrame,
 * subStage and the press/time bars, and a won level saves progress to AppStore and then opens a
 * payment prompt.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.AppStore;
import mainpackage.Application;

/**
 * The phases usually follow this order: starting (intro), playing, then caught, timedOut or won,
 * then pendingEnd or resultShown. After resultShown comes promptShowing, which takes over update,
 * paint and key handling completely.
 */
public final class LevelScreen extends BaseScreen
{
    /**
     * Lives depend on the level: 3 for level 1, 2 for levels 2 and 3, and 1 for every other level.
     * Only the payment sender is created here; images, sprites and sounds arrive later through
     * loadResources.
     */
    public LevelScreen(Application app, int levelId)
    {
        super(app);
        this.levelId = levelId;
        lives = levelId == 1 ? 3
            : ((levelId == 2) || (levelId == 3) ? 2 : 1);
        payment = new SmsSender();
    }

    /**
     * moving is true while fire is held (and is forced true after a win). playing gates the
     * gameplay tick and is cleared by each trigger method. pendingEnd marks the end screen that
     * waits for a key. caught, timedOut and won each mark a running end-of-attempt sequence.
     * resultShown follows the win animation. starting covers the intro countdown.
     */
    private boolean moving, playing, won, pendingEnd, quitPrompt,
        pausePrompt, resultShown, timedOut, caught,
        starting, promptShowing;
    /**
     * levelId runs from 1 to 8. It indexes the per-level coordinate tables as levelId - 1 and
     * digitImages directly when the level number is drawn.
     */
    public int levelId;
    /**
     * One tick is 50 ms (20 ticks per second), which makes levelDurationTicks 60 * 20 = 1200.
     * startDelayTicks 80 is the 4-second intro and timeOutDelayTicks 60 is how long the "too late"
     * box stays up.
     */
    private int lives, startDelayTicks = 80, timeOutDelayTicks = 60,
        startTimer, maxSeconds = 60, levelDurationTicks = maxSeconds * 20, elapsedTicks, timeOutTicks,
        catchTimer, animTick, winTicks, lifeTopY, lifeBottomY;
    /**
     * secondsLeft is recomputed from elapsedTicks on each playing tick. It runs from maxSeconds
     * down to 1 and drives the clock hand and the finishing time.
     */
    private int secondsLeft = maxSeconds, halfWidth, halfHeight;
    /**
     * stepProgress gains moveSpeed each moving tick, and reaching stepLength (160) collects one
     * item. clothesCollected counts both real items and bonus items. blinkPhase cycles 0, 1, 2 to
     * animate the dashed lines.
     */
    private int bonusCount, moveSpeed, moveTicks, clothesCollected, stepLength = 160,
        stepProgress, blinkPhase;

    /**
     * maxMarks is how many movement marks a watching NPC tolerates before spotted sticks.
     * pauseLength is copied into that NPC's pauseTicks when the first mark is made.
     */
    private int maxMarks = 5, pauseLength = 15;
    /**
     * markCount goes up once per paint for each watching NPC that sees the player moving, and
     * paint sets it back to 0 as soon as no NPC is in state 2.
     */
    private int markCount;

    private int handY, handX;

    /**
     * warnBlink cycles 0 to 10 while 15 or fewer seconds remain, and the red warning arc is drawn
     * only while it is below 5.
     */
    private int warnBlink;
    private LevelSprites player;
    /**
     * npcs holds every sprite entry after the first. npcActive and npcTimers are parallel arrays
     * of the same length, and all three stay null when the level has a single sprite entry.
     */
    private LevelSprites[] npcs;
    private boolean[] npcActive;
    private int[] npcTimers;
    public Random random = new Random();
    /**
     * These fields are for level 8 only. stage runs 1 (collect), 2 (scripted pause) and 3 (press
     * race). shadowSide picks one of two shadow images. girlFrame is 0 when idle and 1 to 7 during
     * a glance. nextGlanceTicks counts down to the next glance.
     */
    private int stage = 1, shadowSide, doorIndex, subStage, subStageTimer,
        girlFrame, girlFrameTimer, nextGlanceTicks = 100;
    /**
     * payProgress counts fire presses in level 8 stage 3 up to payTotal. paidTicks counts ticks up
     * to paidTarget. yahooState is the sprite display countdown. sparkRadiusX and sparkRadiusY are
     * the growing half-size of the level 8 win banner reveal.
     */
    private int payProgress, payTotal = 70, paidTicks, paidTarget = 300,
        yahooState, sparkRadiusX, sparkRadiusY;
    /**
     * originX and originY are the screen centre. areaWidth and areaHeight are the full screen
     * size, used for clipping and for placing the soft-key images.
     */
    private int originX, originY, areaWidth, areaHeight;
    /**
     * promptType selects the payment prompt text: 1 or 2 for an offer, 3 while sending, 4 when not
     * sent, 5 when sent.
     */
    private int promptType;

    private Image clockFace, clockHourHand, clockMinuteHand, clockImage;
    private Image lifeImage, ribbonImage;
    private Image msgBox, winBanner, gameOverTime, gameOverLife1, gameOverLife2,
        catchImage;
    private Image levelBackground, bg2Image, bg1Image, pressFireImage, girlImage;
    private Image[] clothesImages, shadowImages = new Image[2], doorImages = new Image[3],
        digitImages = new Image[10];

    private Image xImage, lineImage, stareImage, caughtImage,
        quitImage, pausedImage, resumeImage, pauseImage,
        menuImage, yesImage, noImage, timeImage,
        levelImage, wonImage, locationImage, goImage,
        tooLateImage, yesPromptImage;

    /**
     * musicVolume is multiplied by the stored sound setting in step 16, and the sound clips are
     * created only when the result is above 0. That is why each audio call is guarded by
     * musicVolume > 0.
     */
    private int musicVolume = 100;
    private LayerSprite yahooSprite;
    private BitmapFont font;
    private DialogBox focusBox;
    private MarkOverlay effects;
    private SoundClip backgroundMusic, winMusic, slapMusic, timeoutMusic;
    private SmsSender payment;
    /**
     * message holds the prompt text that paint draws inside focusBox while promptShowing is set.
     */
    private String message = "";

    /**
     * The trigger methods and the end of a catch set these flags. update() handles them in a fixed
     * order; each one stops every clip and plays its own.
     */
    private boolean playBackgroundPending, playSlapPending, playTimeoutPending,
        playWinPending;

    /**
     * Dereferences all four clips. It is reached only through paths that first check musicVolume >
     * 0, because the clips are null otherwise.
     */
    private void stopMusic()
    {
        backgroundMusic.stop();
        timeoutMusic.stop();
        winMusic.stop();
        slapMusic.stop();
    }

    /**
     * Queues the slap clip, which update() plays on the next tick. Callers set catchTimer right
     * after, and that drives the rest of the sequence.
     */
    private void triggerCatch()
    {
        caught = true;
        playing = false;

        if (musicVolume > 0)
        {
            playSlapPending = true;
        }
    }

    /**
     * Entered when the level clock runs out. update() then holds timedOut for timeOutDelayTicks
     * before setting pendingEnd.
     */
    private void triggerTimeOut()
    {
        timedOut = true;
        playing = false;

        if (musicVolume > 0)
        {
        	playTimeoutPending = true;
        }
    }

    /**
     * Entered when every item (including bonus items) is collected, or when payProgress reaches
     * payTotal. After winTicks passes 50 it moves on to resultShown.
     */
    private void triggerWin()
    {
        won = true;
        playing = false;

        if (musicVolume > 0)
        {
            playWinPending = true;
        }
    }

    /**
     * The caller passes the step numbers 1 to 16 (there are no cases 6 or 14). Order matters: step
     * 1 sets originX, originY and areaHeight, which steps 5 and 7 read. Step 16 sets starting,
     * which begins the intro in update().
     */
    public final void loadResources(int param) throws Exception
    {
        switch (param)
        {
        case 1:
            // These values must be set before steps 5 and 7, because sprite placement and the
            // game-over slide positions are computed from them.
            areaWidth = app.coords.screenWidth;
            areaHeight = app.coords.screenHeight;
            originX = app.coords.centerX;
            originY = app.coords.centerY;
            lifeImage = Image.createImage("/controls/life.png");
            ribbonImage = Image.createImage("/controls/ribbon.png");
            break;
        case 2:
            yahooSprite = new LayerSprite(
                Image.createImage("/other/yahoo.png"), 70, 74);
            yahooSprite.setVisible(true);
            break;
        case 3:
            font = new BitmapFont();
            font.load(app, "/font/yellow");
            yesPromptImage = Image.createImage("/controls/yes.png");
            break;
        case 4:
            clockFace = Image.createImage("/clock/clock1.png");
            clockHourHand = Image.createImage("/clock/clock2.png");
            clockMinuteHand = Image.createImage(
              "/clock/er" + levelId + ".png");
            clockImage = Image.createImage("/other/clock.png");
            break;
        case 5:
            // halfWidth and halfHeight must be set before loadLevel, because every sprite is
            // created at the screen's top-left corner, originX - halfWidth and originY -
            // halfHeight.
            halfWidth = app.coords.screenWidth >> 1;
            halfHeight = app.coords.screenHeight >> 1;
            loadLevel(levelId);
            break;
        case 7:
            msgBox = Image.createImage("/messages/msg.png");
            winBanner = Image.createImage(
                levelId == 8 ? "/othertext/wingame.png"
                : "/messages/win.png");
            gameOverTime = Image.createImage("/othertext/gameover_time.png");
            gameOverLife1 = Image.createImage("/othertext/gameover_life_1.png");
            gameOverLife2 = Image.createImage("/othertext/gameover_life_2.png");
            // Each game-over half starts just off screen. Its centre sits half its own height
            // beyond the area edge, so with areaHeight 208 and an image 40 high, lifeTopY is
            // originY - 124, and the image's bottom edge lines up with the top of the area.
            // update() then slides both halves inward.
            lifeTopY = originY - ((gameOverLife1.getHeight() + areaHeight) >> 1);
            lifeBottomY = originY + ((gameOverLife2.getHeight() + areaHeight) >> 1);
            catchImage = Image.createImage("/messages/catch.png");
            break;
        case 8:
            // bonusCount is the number of extra items collected before any item image disappears:
            // 2 for levels 4 and 6, 1 for levels 5 and 8, and 0 for the rest. It also raises the
            // number of steps needed to win.
            switch (levelId)
            {
            case 1:
                bonusCount = 0;
                locationImage = Image.createImage("/text/subway.png");
                break;
            case 2:
                bonusCount = 0;
                locationImage = Image.createImage("/text/office.png");
                break;
            case 3:
                bonusCount = 0;
                locationImage = Image.createImage("/text/office.png");
                break;
            case 4:
                bonusCount = 2;
                locationImage = Image.createImage("/text/cafe.png");
                break;
            case 5:
                bonusCount = 1;
                locationImage = Image.createImage("/text/subway.png");
                break;
            case 6:
                bonusCount = 2;
                locationImage = Image.createImage("/text/car.png");
                break;
            case 7:
                bonusCount = 0;
                locationImage = Image.createImage("/text/pubparty.png");
                break;
            case 8:
                bonusCount = 1;
                locationImage = Image.createImage("/text/outsidepub.png");
                break;
            }
            // The digit images serve the lives counter, the level number, the catch countdown and
            // the finishing time.
            for (int i = 0; i < 10; i++)
            {
                digitImages[i] = Image.createImage(
                    "/num/" + i + ".png");
            }
            break;
        case 9:
            quitImage = Image.createImage("/text/quitgame.png");
            pausedImage = Image.createImage("/text/paused.png");
            resumeImage = Image.createImage("/controls/resume.png");
            pauseImage = Image.createImage("/controls/pause.png");
            break;
        case 10:
            menuImage = Image.createImage("/controls/menu.png");
            yesImage = Image.createImage("/controls/yes.png");
            break;
        case 11:
            noImage = Image.createImage("/controls/no.png");
            levelImage = Image.createImage("/text/level.png");
            wonImage = Image.createImage("/text/won.png");
            timeImage = Image.createImage("/controls/time.png");
            break;
        case 12:
            goImage = Image.createImage("/text/go.png");
            tooLateImage = Image.createImage("/text/toolate.png");
            stareImage = Image.createImage("/text/stare.png");
            break;
        case 13:
            xImage = Image.createImage("/controls/x.png");
            // The dialog box is set up with entry 3 of the step tables and starts animating toward
            // the entry 3 half-size. Later phases retarget it through animateSize with other
            // entries.
            focusBox = new DialogBox();
            focusBox.init();
            focusBox.setFlow(app.coords.dialogStepWidths[3], app.coords.dialogStepHeights[3]);
            focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[3], app.coords.dialogHalfHeights[3]);
            break;
        case 15:
            lineImage = Image.createImage("/controls/line.png");
            caughtImage = Image.createImage("/text/caught.png");
            effects = new MarkOverlay();
            effects.load();
            break;
        case 16:
            // If the stored sound setting is 0, musicVolume becomes 0 and no SoundClip is created.
            // Every later audio path is then skipped.
            musicVolume *= app.store.soundEnabled;

            if (musicVolume > 0)
            {
                backgroundMusic = levelId < 5
                    ? new SoundClip("/music/background1.mid", "audio/midi", musicVolume)
                    : new SoundClip("/music/background2.mid", "audio/midi", musicVolume);
                slapMusic = new SoundClip("/music/slap.mid", "audio/midi", musicVolume);
                timeoutMusic = new SoundClip("/music/timeout.mid", "audio/midi", musicVolume);
                winMusic = new SoundClip("/music/win.mid", "audio/midi", musicVolume);
                backgroundMusic.play();
            }

            starting = true;
            break;
        }
    }

    /**
     * Loads the images for one level, the coordinate tables and the sprites. The player is taken
     * from sprite entry 0 and the NPCs from any further entries, each with its own activation
     * timer.
     */
    private void loadLevel(int levelIndex) throws Exception
    {
        Random rand = new Random();
        elapsedTicks = 0;
        // The old level images are dropped and System.gc() runs before the new ones are created,
        // so the previous level's images can be reclaimed first.
        levelBackground = null;
        clothesImages = null;
        System.gc();
        levelBackground = Image.createImage(
            "/game/level" + levelIndex + "/bg.png");

        // Only level 8 uses the layered background: back layer, shadow, middle layer, door and
        // foreground. It also uses the girl icon and the press-fire hint.
        if (levelIndex == 8)
        {
            bg2Image = Image.createImage(
                "/game/level" + levelIndex + "/bg2.png");
            bg1Image = Image.createImage(
                "/game/level" + levelIndex + "/bg1.png");
            doorImages[0] = Image.createImage(
                "/game/level" + levelIndex + "/door0.png");
            doorImages[1] = Image.createImage(
                "/game/level" + levelIndex + "/door1.png");
            doorImages[2] = Image.createImage(
                "/game/level" + levelIndex + "/door2.png");
            shadowImages[0] = Image.createImage(
                "/game/level" + levelIndex + "/shadow1.png");
            shadowImages[1] = Image.createImage(
                "/game/level" + levelIndex + "/shadow2.png");
            girlImage = Image.createImage("/controls/girl.png");
            pressFireImage = Image.createImage("/text/pressfire.png");
        }

        // clothesCounts, indexed by level - 1, gives the number of item images. The files are
        // numbered from clothes1.png.
        clothesImages = new Image[app.coords.clothesCounts[levelIndex - 1]];

        for (int i = 0; i < clothesImages.length; i++)
        {
            clothesImages[i] = Image.createImage(
                "/game/level" + levelIndex + "/clothes" + (i + 1) +
                ".png");
        }

        // The coordinate tables for this level must be loaded before sprites is read below.
        app.coords.loadFrames(levelIndex);

        // Entry 0 of sprites is the player. Any further entries become NPCs. If sprites is
        // null, player stays null, and unload and paint assume it is not.
        if (app.coords.sprites != null)
        {
            player = new LevelSprites(app.coords.sprites[0], levelIndex, originX - halfWidth,
                                      originY - halfHeight);

            if (app.coords.sprites.length > 1)
            {
                npcs = new LevelSprites[app.coords.sprites.length - 1];

                for (int i = 0; i < npcs.length; i++)
                {
                    npcs[i] = new LevelSprites(app.coords.sprites[i + 1], levelIndex, originX - halfWidth,
                        originY - halfHeight);
                }

                npcTimers = new int[npcs.length];
                npcActive = new boolean[npcs.length];

                for (int i = 0; i < npcActive.length; i++)
                {
                    // nextInt() % 4 can be negative, so the initial delays are 20 * (1..7), that
                    // is 20 to 140 ticks. Later delays come from randomDelay, which takes an
                    // absolute value first.
                    npcTimers[i] = 20 * (4 + (rand.nextInt() % 4));
                    npcActive[i] = false;
                }
            }
        }
    }

    /**
     * Releases everything that loadResources and loadLevel created. effects, player, focusBox and
     * font are dereferenced without null checks, so every load step must have run before this is
     * called.
     */
    public final void unload()
    {
        if (musicVolume > 0)
        {
            // The clips exist only when musicVolume is above 0, so they are stopped and released
            // only in that case.
            stopMusic();
            backgroundMusic = null;
            winMusic = null;
            timeoutMusic = null;
            slapMusic = null;
        }

        msgBox = null;
        winBanner = null;
        gameOverTime = null;
        gameOverLife1 = null;
        gameOverLife2 = null;
        catchImage = null;
        // effects is used and then cleared before app.coords.releaseTables(). Reordering these lines
        // would leave effects referring to released data.
        effects.unload();
        effects = null;
        app.coords.releaseTables();
        // Nothing after this line reads app, so the remaining releases do not depend on it.
        app = null;
        ribbonImage = null;
        yahooSprite = null;
        levelBackground = null;
        clockFace = null;
        clockHourHand = null;
        clockMinuteHand = null;
        clockImage = null;

        for (int i = 0; i < clothesImages.length; i++)
        {
            clothesImages[i] = null;
        }

        clothesImages = null;
        player.dispose();
        player = null;

        if (npcs != null)
        {
            for (int i = 0; i < npcs.length; i++)
            {
                npcs[i].dispose();
            }

            npcs = null;
        }

        // Only level 8 loaded these extra layers and icons.
        if (levelId == 8)
        {
            bg2Image = null;
            bg1Image = null;
            doorImages[0] = null;
            doorImages[1] = null;
            doorImages[2] = null;
            shadowImages[0] = null;
            shadowImages[1] = null;
            girlImage = null;
            pressFireImage = null;
        }

        lifeImage = null;

        for (int i = 0; i < 10; i++)
        {
            digitImages[i] = null;
        }

        quitImage = null;
        pausedImage = null;
        resumeImage = null;
        pauseImage = null;
        menuImage = null;
        yesImage = null;
        noImage = null;
        levelImage = null;
        wonImage = null;
        locationImage = null;
        timeImage = null;
        goImage = null;

        focusBox.release();
        focusBox = null;
        lineImage = null;
        tooLateImage = null;
        stareImage = null;
        caughtImage = null;
        xImage = null;
        font.release();
        font = null;
        yesPromptImage = null;
        System.gc();
    }

    /**
     * Sets promptType and message, then retargets focusBox to fit the text. Types 1 and 2 build
     * their text from the application properties Payment-Text, Code and Short-Number. Types 3 to 5
     * use fixed text, and any other value leaves message empty.
     */
    private void showPrompt(int promptIndex)
    {
        promptType = promptIndex;

        switch (promptType)
        {
        case 1:
            message = "\u0425\u043e\u0447\u0435\u0448\u044c \u043f\u043e\u043b\u043d\u0443\u044e\n\u0432\u0435\u0440\u0441\u0438\u044e \u0438\u0433\u0440\u044b\n\u043f\u0440\u043e\u0441\u0442\u043e \u043d\u0430\u0436\u043c\u0438\n\u043a\u043d\u043e\u043f\u043a\u0443 \"$\"\n\n\u0426\u0435\u043d\u0430 \u0443\u0441\u043b\u0443\u0433\u0438\n"
                + app.getAppProperty("Payment-Text")
                + ".";
            break;
        case 2:
            message = "\u0425\u043e\u0447\u0435\u0448\u044c \u043f\u043e\u043b\u043d\u0443\u044e\n\u0432\u0435\u0440\u0441\u0438\u044e \u0438\u0433\u0440\u044b\n\u043e\u0442\u043f\u0440\u0430\u0432\u044c SMS\n\u0441 \u043a\u043e\u0434\u043e\u043c\n"
                + app.getAppProperty("Code") + "\n"
                + "\u043d\u0430 \u043a\u043e\u0440\u043e\u0442\u043a\u0438\u0439 \u043d\u043e\u043c\u0435\u0440\n"
                + app.getAppProperty("Short-Number") + ".\n"
                + "\u0426\u0435\u043d\u0430 \u0443\u0441\u043b\u0443\u0433\u0438\n"
                + app.getAppProperty("Payment-Text")
                + ".";
            break;
        case 3:
            message = "\n   \u041e\u0442\u043f\u0440\u0430\u0432\u043a\u0430...   \n";
            break;
        case 4:
            message = "\n   \u041d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e   \n";
            break;
        case 5:
            message = "\n   \u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435   \n   \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e   \n";
            break;
        default:
            message = "";
        }

        // The target half-size is half the widest line and half the total text height. For type 3
        // the first pair of arguments repeats that target instead of 0, 0.
        focusBox.animateSize(promptType == 3
                   ? font.maxLineWidth(message, -1) >> 1 : 0,
                   promptType == 3
                   ? font.measureHeight(message, 0) >> 1 : 0,
                   font.maxLineWidth(message, -1) >> 1,
                   font.measureHeight(message, 0) >> 1);
    }

    /**
     * Besides drawing, this method decides detection. It counts marks, sets spotted, takes a life
     * and starts the catch sequence, and in level 8 stage 3 it starts the catch when the time bar
     * runs out. Detection therefore depends on paint running every frame, not only on update().
     */
    public final void paint(Graphics g)
    {
    	System.gc();
        if (levelId == 8)
        {
            // The level 8 layers are drawn from back to front: background, the shadow during a
            // glance, the middle layer, the door chosen by girlFrame, and the foreground. Each
            // layer is anchored at the left screen edge plus its own offset.
            g.drawImage(levelBackground, originX - halfWidth +
                        app.coords.backgroundOffsetX, originY, Graphics.LEFT | Graphics.VCENTER);

            if (stage == 1 &&
                girlFrame > 2)
            {
                // The shadow moves 13 px per girlFrame past 2. Frame 3 puts it at doorX - 22 and
                // frame 7 at doorX + 30.
                g.drawImage(shadowImages[shadowSide],
                            originX - halfWidth + app.coords.doorX -
                            35 +
                            ((girlFrame - 2) * 13),
                            originY - halfHeight + app.coords.shadowY,
                            Graphics.BOTTOM | Graphics.LEFT);
            }

            g.drawImage(bg1Image, originX - halfWidth, originY,
                        Graphics.LEFT | Graphics.VCENTER);

            // Frames 1, 2, 3 and 7 select door image 1, frames 4, 5 and 6 select door image 2, and
            // the idle frame 0 selects door image 0. The door's y offset comes from the same
            // index.
            doorIndex = girlFrame == 1 || girlFrame == 7 || girlFrame == 2 ||
                        girlFrame == 3 ? 1 : (girlFrame == 4 || girlFrame == 5 || girlFrame == 6
                                              ? 2 : 0);
            g.drawImage(doorImages[doorIndex],
                        originX - halfWidth + app.coords.doorX,
                        originY - halfHeight + app.coords.doorY[doorIndex],
                        Graphics.TOP | Graphics.LEFT);
            g.drawImage(bg2Image, originX - halfWidth + app.coords.foregroundOffsetX, originY,
                        Graphics.LEFT | Graphics.VCENTER);
        }
        else
        {
            g.drawImage(levelBackground, originX, originY,
                        Graphics.HCENTER | Graphics.VCENTER);
        }

        if (levelId == 8)
        {
            if (stage == 1)
            {
                player.render(g, moving,
                    !playing || pausePrompt || quitPrompt,
                    30);
            }

            if (stage == 2)
            {
                player.render(g, false,
                    !playing || pausePrompt || quitPrompt,
                    subStage == 0 ? 14 : (subStage == 1 ? 6 : 480));
            }

            if (stage == 3)
            {
                // paidTicks runs from 0 to 300, so subStage goes 3, 4, 5, 6 at 0, 100, 200 and 300
                // ticks. Reaching 6 ends the press race with a catch.
                subStage = 3 + (paidTicks / 100);

                // The last render argument changes once exactly two items are left, which is the
                // case after the first of the two stage 3 presses milestones.
                if (clothesImages.length + bonusCount == clothesCollected + 2)
                {
                    player.render(g, true,
                        !playing || pausePrompt || quitPrompt,
                        subStage < 4 ? 45 * 32 : (subStage == 4 ? 37 * 32 :
                            (subStage == 5 ? 33 * 32 : 512)));
                }
                else
                {
                    player.render(g, true,
                        !playing || pausePrompt || quitPrompt,
                        subStage < 4 ? 109 * 32 : (subStage == 4 ? 101 * 32 :
                            (subStage == 5 ? 97 * 32 : 512)));
                }

                // The playing check makes this fire only once, because triggerCatch clears playing.
                if (subStage == 6 && playing)
                {
                    triggerCatch();
                    catchTimer = 60;
                    moving = false;
                    focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[4],
                        app.coords.dialogHalfHeights[4]);
                }
            }
        }
        else if (won || resultShown)
        {
            player.render(g, true,
                !playing || pausePrompt || quitPrompt, 4);
        }
        else
        {
        	// The mask depends on how many items are left: 2 while more than two remain, 4 with
        	// exactly two, and 12 with fewer. For example, with 5 images, 2 bonus items and 4
        	// collected, 7 is compared with 6, so the mask is 2.
        	int mask = 0;
        	
        	if (clothesImages.length + bonusCount > clothesCollected + 2)
        		mask = 2;
        	else if (clothesImages.length + bonusCount == clothesCollected + 2)
        		mask = 4;
        	else
        		mask = 12;
            player.render(g, moving,
                !playing || pausePrompt || quitPrompt, mask);
        }

        // In these levels the items are drawn before the NPCs, so the NPCs cover them. The loop
        // runs length - collected + bonus times but draws only indices below length. With 5 images
        // and 2 bonus items, collecting 2 still shows all 5, and each later collection removes the
        // last image shown.
        if (levelId == 2 ||
            levelId == 4 ||
            levelId == 5 ||
            levelId == 7 ||
            levelId == 8)
        {
            for (int i = 0; i < clothesImages.length - clothesCollected + bonusCount;
                    i++)
            {
                if (i < clothesImages.length)
                {
                    g.drawImage(clothesImages[i],
                                originX - halfWidth + app.coords.clothesX[levelId - 1][i],
                                originY - halfHeight + app.coords.clothesY[levelId - 1][i],
                                Graphics.TOP | Graphics.LEFT);
                }
            }
        }

        // spotted ends the loop true only when some NPC sees the player moving beyond the mark
        // allowance, or, in level 8, during girlFrame 5 to 7.
        boolean spotted = false;

        if (npcs != null)
        {
            for (int i = 0; i < npcs.length; i++)
            {
                switch (levelId)
                {
                case 1:
                    npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt, 0);
                    break;
                case 2:
                    npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt,
                        clothesCollected == 0 ? 2 : 0);
                    break;
                case 3:
                    npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt,
                        clothesCollected > 4 ? 0 : ((clothesCollected >= 1) ? 2 : 6));
                    break;
                case 4:
                    npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt,
                        clothesCollected > 1 ? 0 : (clothesCollected == 1 ? 2 : 6));
                    break;
                case 5:
                    npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt,
                        clothesCollected > 1 ? 0 : (clothesCollected > 0 ? 2 : 6));
                    break;
                case 6:
                    npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt,
                        clothesCollected > 1 ? 0 : (clothesCollected == 1 ? 2 : 6));
                    break;
                case 7:
                    npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt, 0);
                    break;
                case 8:
                    if (stage == 1)
                    {
                        npcs[i].render(g, npcActive[i], !playing || pausePrompt || quitPrompt,
                            clothesCollected >= 1 ? (clothesCollected > 3 ? 72 : 76)
                                                   : 78);
                    }
                    else
                    {
                        if (won || resultShown)
                        {
                        	npcs[i].render(g, false, !won, 49);
                        }
                        else
                        {
                        	npcs[i].render(g, false, !playing || pausePrompt || quitPrompt, 24);
                        }
                    }
                    break;
                }

                // In level 8 there is no mark allowance: moving while girlFrame is 5, 6 or 7 is
                // spotted at once, whatever the NPC state.
                if (levelId == 8)
                {
                    if ((girlFrame > 4) && moving)
                    {
                        spotted = true;
                    }

                    continue;
                }

                // A watching NPC gives marks before it catches. With fire held under one watching
                // NPC, the paints at markCount 0 to 5 each add a mark and clear spotted. At
                // markCount 6, which is above maxMarks, the continue skips the clear, so spotted
                // stays true on the seventh such paint. With two watchers, marks build twice as
                // fast.
                if (npcs[i].state == 2 && moving)
                {
                    spotted = true;

                    if (markCount == 0)
                    {
                        effects.reset();
                        npcs[i].pauseTicks = pauseLength;
                    }

                    if (markCount > maxMarks)
                    {
                        continue;
                    }

                    System.out.println("*>");
                    ++markCount;
                    // the life is only lost once the mark delay has run out
                    spotted = false;
                }
            }
        }

        // If any NPC has gone back to state 0, every NPC is deactivated and all timers are
        // re-rolled, so a new watch cycle starts for the whole group.
        if (npcs != null)
        {
            int idleCount = 0;

            for (int i = 0; i < npcs.length; i++)
            {
                if (npcs[i].state == 0)
                {
                    idleCount++;
                }
            }

            if (idleCount > 0)
            {
                for (int i = 0; i < npcs.length; i++)
                {
                    npcActive[i] = false;
                    npcTimers[i] = randomDelay(levelId);
                }
            }
        }

        // In these levels the items are drawn after the NPCs, so they cover them. The count rule
        // is the same as for the earlier loop.
        if (levelId == 1 ||
            levelId == 6 ||
            levelId == 3)
        {
            for (int i = 0; i < clothesImages.length - clothesCollected + bonusCount;
                    i++)
            {
                if (i < clothesImages.length)
                {
                    g.drawImage(clothesImages[i],
                                originX - halfWidth + app.coords.clothesX[levelId - 1][i],
                                originY - halfHeight + app.coords.clothesY[levelId - 1][i],
                                Graphics.TOP | Graphics.LEFT);
                }
            }
        }

        // While the payment prompt is up, only the prompt is drawn over the scene. The early
        // return skips the path, the clock, the HUD and every other overlay.
        if (promptShowing)
        {
            if (promptType != 3)
            {
                g.drawImage(yesPromptImage,
                            originX - ((areaWidth >> 1) - app.coords.softkeyInset), originY +
                            ((areaHeight - yesPromptImage.getHeight()) >> 1),
                            Graphics.HCENTER | Graphics.VCENTER);
            }

            if (promptType == 1)
            {
                font.drawText(g, "$", originX + ((areaWidth >> 1) - app.coords.softkeyInset),
                              originY + (areaHeight >> 1), 1,
                              2,
                              0, 0);
            }

            focusBox.draw(g, originX, originY - 7);
            g.setClip(originX - focusBox.halfWidth - 4,
                      originY - 7 - focusBox.halfHeight - 4,
                      (focusBox.halfWidth << 1) + 8,
                      (focusBox.halfHeight << 1) + 8);
            font.drawText(g, message, originX, originY - 7 -
                          4,
                          1, 1, -1, 0);
            return;
        }

        // Draws the yellow dashed path from the path start to the path end while the player moves.
        // It is skipped in level 8 stage 2 and after a win.
        if (moving && stage != 2 && !won && !resultShown)
        {
            int sx = app.coords.pathStartX[levelId - 1];
            int sy = app.coords.pathStartY[levelId - 1];
            int dx = app.coords.pathEndX[levelId - 1];
            int dy = app.coords.pathEndY[levelId - 1];
            // The shift divides by 16 and rounds toward negative infinity. A 100 px span gives 6
            // px per segment, and each dash covers half a segment.
            int vx = (dx - sx) >> 4;
            int vy = (dy - sy) >> 4;
            int ox = sx + originX;
            int oy = sy + originY;

            g.setColor(0xFFFF00);

            // A dash appears only where i % 3 equals blinkPhase. That gives 6 dashes when the
            // phase is 0 (i = 0, 3, ..., 15) and 5 otherwise, and the pattern shifts each tick.
            for (int i = 0; i < 16; i++)
            {
                if ((i % 3) == blinkPhase)
                {
                    g.drawLine(ox, oy, ox + (vx >> 1), oy + (vy >> 1));
                }

                ox += vx;
                oy += vy;
            }
        }

        // For levels below 8, npcs is read without a null check, so those levels need at least two
        // sprite entries.
        if (levelId < 8)
        {
            int watchingCount = 0;

            for (int i = 0; i < npcs.length; i++)
            {
                if (npcs[i].state == 2)
                {
                    watchingCount++;

                    if (markCount > 0)
                    {
                        effects.draw(g, originX, originY, levelId, i + 1,
                                     spotted ? 1 : 0);
                    }
                }
            }

            // The marks are forgotten as soon as no NPC is watching, so the next time the player
            // is seen the allowance starts again from zero.
            if (watchingCount == 0)
            {
                markCount = 0;
            }

            // catchTimer is 0 outside a catch, so the sight lines normally always draw. During the
            // first part of a catch (catchTimer above 70) they blink with animTick.
            if (catchTimer < 70 ||
                    animTick < 3)
            {
                for (int i = 0; i < npcs.length; i++)
                {
                    if (npcs[i].state == 2)
                    {
                        // Each red sight line runs from the watching NPC's table position to the
                        // path start, in 16 segments. Here the step uses division, which rounds
                        // toward zero.
                        int ox = originX +
                                 app.coords.npcX[levelId - 1][i];
                        int oy = originY +
                                 app.coords.npcY[levelId - 1][i];
                        int dx = app.coords.pathStartX[levelId - 1] + originX -
                                 ox;
                        int dy = app.coords.pathStartY[levelId - 1] + originY -
                                 oy;
                        int vx = dx / 16;
                        int vy = dy / 16;

                        g.setColor(0xFF0000);

                        // For the second NPC of level 4, dashes are left out while the moving
                        // point lies between gapLeft and gapRight, so the line appears broken
                        // across that span.
                        if (levelId == 4 &&
                            i == 1)
                        {
                            for (int j = 0; j < 16; j++)
                            {
                                if ((j % 3) == blinkPhase &&
                                    ((ox < app.coords.gapLeft + originX) ||
                                     (ox >
                                      app.coords.gapRight + originX)))
                                {
                                    g.drawLine(ox, oy, ox + (vx >> 1),
                                               oy + (vy >> 1));
                                }

                                ox += vx;
                                oy += vy;
                            }
                        }
                        else
                        {
                            for (int j = 0; j < 16; j++)
                            {
                                if ((j % 3) == blinkPhase)
                                {
                                    g.drawLine(ox, oy, ox + (vx >> 1),
                                               oy + (vy >> 1));
                                }

                                ox += vx;
                                oy += vy;
                            }
                        }
                    }
                }
            }
        }

        // A spotted player loses a life here, not in update(). catchTimer 100 gives 30 ticks of
        // effect animation (above 70) before the catch box opens at 70.
        if (playing && spotted)
        {
            lives--;
            triggerCatch();
            catchTimer = 100;
        }

        g.drawImage(clockFace, originX + app.coords.clockX,
                    originY + app.coords.clockY, Graphics.HCENTER | Graphics.VCENTER);

        if (levelId < 8)
        {
            // The yellow sector marks par time, at 6 degrees per second, sweeping clockwise from
            // 12 o'clock. A par of 20 seconds fills 120 degrees, up to the 4 o'clock position.
            int radius = clockFace.getWidth() >> 1;
            g.setColor(0xFFFF33);
            g.fillArc(originX + app.coords.clockX - radius,
                      originY + app.coords.clockY - radius, radius << 1,
                      radius << 1, 90, -app.coords.parSeconds[levelId - 1] * 6);
        }

        // The hand angle is (secondsLeft - maxSeconds + 15) * pi / 30. At 60 seconds left that is
        // pi/2, pointing straight up, and at 45 it is 0, pointing to 3 o'clock. Screen y grows
        // downward, hence the minus on the sine, so the hand turns clockwise 6 degrees per second.
        handY = (int)(originY + app.coords.clockY -
                      app.coords.clockRadius *
                      Math.sin((secondsLeft - maxSeconds +
                                        15) * Math.PI /
                               30.0));
        handX = (int)(originX + app.coords.clockX +
                      app.coords.clockRadius *
                      Math.cos((secondsLeft - maxSeconds +
                                        15) * Math.PI /
                               30.0));

        // The red sector sweeps counter-clockwise from 12 o'clock by secondsLeft * 6 degrees. At
        // 15 seconds left it covers 12 to 9 o'clock, which is exactly where the hand points then,
        // so it fills the time remaining.
        if (secondsLeft <= 15 && warnBlink < 5)
        {
            g.setColor(0xAA0000);
            g.fillArc(originX + app.coords.clockX - app.coords.clockRadius,
                      originY + app.coords.clockY - app.coords.clockRadius,
                      app.coords.clockRadius << 1,
                      app.coords.clockRadius << 1, 90, secondsLeft * 6);
        }

        g.setColor(0, 0, 0);
        g.drawImage(clockHourHand, originX + app.coords.clockX,
                    originY + app.coords.clockY, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(clockMinuteHand, originX + app.coords.clockX,
                    originY + app.coords.clockY, Graphics.HCENTER | Graphics.VCENTER);
        g.drawLine(originX + app.coords.clockX, originY + app.coords.clockY, handX,
                   handY);

        // yahooState 1 steps the sprite animation and 2 holds it. update() counts yahooState down
        // to 0, which hides the sprite.
        if (yahooState > 0)
        {
            yahooSprite.paint(g);

            if (yahooState == 1)
            {
                if (yahooSprite.getFrame() < yahooSprite.getFrameSequenceLength() - 1)
                {
                    yahooState = 2;
                }

                yahooSprite.nextFrame();
            }
        }

        // The pause and quit prompts share focusBox, and the clip confines the text image to the
        // box plus a 4 px margin.
        if (pausePrompt || quitPrompt)
        {
            focusBox.draw(g, originX, originY);
            g.setClip(originX - focusBox.halfWidth - 4,
                      originY - focusBox.halfHeight - 4,
                      (focusBox.halfWidth << 1) + 8,
                      (focusBox.halfHeight << 1) + 8);
        }

        if (quitPrompt)
        {
            g.drawImage(quitImage, originX, originY,
                        Graphics.HCENTER | Graphics.VCENTER);
        }
        else if (pausePrompt)
        {
            g.drawImage(pausedImage, originX, originY,
                        Graphics.HCENTER | Graphics.VCENTER);
        }

        // The clip is reset to the full area before the soft-key images, because the prompt
        // branches above narrowed it.
        g.setClip(originX - (areaWidth >> 1), originY - (areaHeight >> 1),
                  areaWidth, areaHeight);

        // The left soft-key image is menu, or yes during the quit prompt. The right one is pause,
        // resume or no. handleKey maps key -6 to the left action and key -7 to the right.
        if (resultShown)
        {
            g.drawImage(resumeImage,
                        originX + ((areaWidth >> 1) - app.coords.softkeyInset),
                        originY + ((areaHeight - resumeImage.getHeight()) >> 1),
                        Graphics.HCENTER | Graphics.VCENTER);
        }
        else
        {
            g.drawImage(!quitPrompt ? menuImage : yesImage,
                        originX - ((areaWidth >> 1) - app.coords.softkeyInset), originY +
                        ((areaHeight -
                          (!quitPrompt ? menuImage.getHeight()
                           : yesImage.getHeight())) >> 1),
                        Graphics.HCENTER | Graphics.VCENTER);

            if (quitPrompt)
            {
                g.drawImage(noImage,
                            originX + ((areaWidth >> 1) - app.coords.softkeyInset), originY +
                            ((areaHeight - noImage.getHeight()) >> 1),
                            Graphics.HCENTER | Graphics.VCENTER);
            }
            else if (pausePrompt)
            {
                g.drawImage(resumeImage,
                            originX + ((areaWidth >> 1) - app.coords.softkeyInset),
                            originY + ((areaHeight - resumeImage.getHeight()) >> 1),
                            Graphics.HCENTER | Graphics.VCENTER);
            }
            else
            {
                g.drawImage(pauseImage,
                            originX + ((areaWidth >> 1) - app.coords.softkeyInset), originY +
                            ((areaHeight - pauseImage.getHeight()) >> 1),
                            Graphics.HCENTER | Graphics.VCENTER);

                // This shows the press-fire hint box during level 8 stage 2 once subStage reaches
                // 2. handleKey also ignores the soft keys in that state.
                if (playing & (levelId == 8) &
                        (stage == 2) &
                        (subStage == 2))
                {
                    focusBox.draw(g, originX, originY);
                    g.setClip(originX - focusBox.halfWidth - 4 +
                              5,
                              originY - focusBox.halfHeight - 4,
                              (focusBox.halfWidth << 1) + 8,
                              (focusBox.halfHeight << 1) +
                              8);
                    g.drawImage(pressFireImage, originX, originY,
                                Graphics.HCENTER | Graphics.VCENTER);
                    g.setClip(originX - (areaWidth >> 1),
                              originY - (areaHeight >> 1), areaWidth, areaHeight);
                }
            }
        }

        // Level 8 after stage 1 replaces the step bar with two bars: the right one fills with
        // payProgress out of payTotal, and the left one, beside the girl icon, with paidTicks out
        // of paidTarget.
        if (levelId >= 8 && stage != 1)
        {
            g.setColor(0xFF0000);
            g.drawImage(lifeImage,
                        originX + halfWidth - 2 -
                        lineImage.getWidth() - 2,
                        originY - halfHeight + 1,
                        Graphics.TOP | Graphics.RIGHT);
            g.drawImage(lineImage, originX + halfWidth - 2,
                        originY - halfHeight + 3,
                        Graphics.TOP | Graphics.RIGHT);
            g.fillRect(originX + halfWidth - 2 -
                       lineImage.getWidth() + 1,
                       originY - halfHeight + 1 + 3,
                       app.coords.barWidth * payProgress / payTotal,
                       app.coords.barHeight);
            g.drawImage(girlImage, originX - halfWidth + 2,
                        originY - halfHeight + 1,
                        Graphics.TOP | Graphics.LEFT);
            g.drawImage(lineImage, originX - halfWidth + 2 + girlImage.getWidth() +
                        2, originY - halfHeight + 3,
                        Graphics.TOP | Graphics.LEFT);
            g.fillRect(originX - halfWidth + 2 + girlImage.getWidth() + 2 +
                       1,
                       originY - halfHeight + 1 + 3,
                       app.coords.barWidth * paidTicks / paidTarget,
                       app.coords.barHeight);
        }
        else
        {
            // The bar shows how far the current step has progressed. At stepProgress 80 of 160 it
            // is half of barWidth.
            g.drawImage(lineImage, originX + app.coords.barX, originY -
                        halfHeight + 3, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xFF0000);
            g.fillRect(originX + 1 + app.coords.barX,
                       originY - halfHeight + 3 + 1, app.coords.barWidth * stepProgress /
                       stepLength, app.coords.barHeight);
        }

        if (levelId < 8 || stage == 1)
        {
            // During the catch sequence, the life icon blinks with animTick (0–7) until
            // catchTimer drops to 70.
            if (animTick < 3 ||
                    catchTimer > 70)
            {
                g.drawImage(lifeImage, originX - halfWidth +
                            15,
                            originY - halfHeight + 10, Graphics.HCENTER | Graphics.VCENTER);
            }

            g.drawImage(xImage, originX - halfWidth +
                        26,
                        originY - halfHeight + 10, Graphics.HCENTER | Graphics.VCENTER);

            // lives picks the digit image, so it has to stay within 0 to 9. The constructor starts
            // it at 3 or less and it only goes down.
            g.drawImage(digitImages[lives],
                        originX - halfWidth + 36,
                        originY - halfHeight + 10, Graphics.HCENTER | Graphics.VCENTER);
        }

        // The catch overlay is drawn only for catches in stages 1 and 2. A level 8 stage 3 catch
        // falls through to the later overlays.
        if (caught && stage < 3)
        {
            if (catchTimer < 70)
            {
                focusBox.draw(g, originX, originY);

                // The message and catch images wait until focusBox has reached the entry 5
                // half-size, so they never show over a box that is still growing.
                if (focusBox.halfWidth == app.coords.dialogHalfWidths[5] &&
                    focusBox.halfHeight == app.coords.dialogHalfHeights[5])
                {
                    g.drawImage(msgBox,
                                originX + app.coords.catchMessageX,
                                originY, Graphics.HCENTER | Graphics.VCENTER);
                    g.drawImage(catchImage,
                                originX + app.coords.catchMessageX,
                                originY + 3,
                                Graphics.HCENTER | Graphics.VCENTER);

                    // With lives left, the countdown leads back into play. With none left, the
                    // caught image stays until update() sets pendingEnd.
                    if (lives > 0)
                    {
                        // A countdown runs while catchTimer drops: the caught image shows from 29
                        // upward, digits 2 and 1 show from 10 to 29, and "go" shows below 11.
                        if (catchTimer < 11)
                        {
                            g.drawImage(goImage, originX + 10, originY,
                                        Graphics.HCENTER | Graphics.VCENTER);
                        }
                        else if (catchTimer < 30)
                        {
                            // catchTimer / 10 gives digit 2 for 20 to 29 and digit 1 for 11 to 19.
                            // At 10 and below the go image takes over.
                            g.drawImage(digitImages[catchTimer / 10],
                                        originX + 10, originY,
                                        Graphics.HCENTER | Graphics.VCENTER);
                        }
                        else
                        {
                            g.drawImage(caughtImage,
                                        originX + 15, originY,
                                        Graphics.HCENTER | Graphics.VCENTER);
                        }
                    }
                    else
                    {
                        g.drawImage(caughtImage, originX + 15, originY,
                                    Graphics.HCENTER | Graphics.VCENTER);
                    }
                }
            }
            else if (catchTimer == 70)
            {
                focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[5],
                    app.coords.dialogHalfHeights[5]);
            }

            // While the catch sequence runs, the end, time-out, starting and result overlays are not
            // drawn.
            return;
        }

        // With lives left, pendingEnd means time ran out or a level 8 stage 3 catch happened, and
        // one image is shown. With no lives, the two halves slide in from the positions set by
        // update().
        if (pendingEnd)
        {
            if (lives > 0)
            {
                g.drawImage(gameOverTime,
                            originX, originY, Graphics.HCENTER | Graphics.VCENTER);
            }
            else
            {
                g.drawImage(gameOverLife1,
                            originX, lifeTopY, Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(gameOverLife2,
                            originX, lifeBottomY,
                            Graphics.HCENTER | Graphics.VCENTER);
            }

            return;
        }

        // Plays the win effect for levels below 8, using target index 0 and mode 2, the same
        // effects object that draws the marks.
        if ((won || resultShown) && levelId < 8)
        {
            effects.draw(g, originX, originY, levelId, 0, 2);
        }

        // The time-out box was retargeted to entry 7 when time ran out. The clock image appears
        // only at full size, and the too-late image is clipped to the box while it grows.
        if (timedOut)
        {
            focusBox.draw(g, originX, originY);

            if (focusBox.halfWidth == app.coords.dialogHalfWidths[7] &&
                focusBox.halfHeight == app.coords.dialogHalfHeights[7])
            {
                g.drawImage(clockImage,
                            originX + app.coords.clockMessageX,
                            originY, Graphics.HCENTER | Graphics.VCENTER);
            }

            g.setClip(originX - focusBox.halfWidth - 4,
                      originY - focusBox.halfHeight - 4,
                      (focusBox.halfWidth << 1) + 8,
                      (focusBox.halfHeight << 1) + 8);
            g.drawImage(tooLateImage, originX + 15, originY,
                        Graphics.HCENTER | Graphics.VCENTER);
        }
        else if (starting)
        {
            focusBox.draw(g, originX, originY);
            g.setClip(originX - focusBox.halfWidth - 4,
                      originY - focusBox.halfHeight - 4,
                      (focusBox.halfWidth << 1) + 8,
                      (focusBox.halfHeight << 1) + 8);

            if (startTimer < 31)
            {
                g.drawImage(levelImage,
                            originX - 5 - (digitImages[levelId].getWidth() >> 1),
                            originY - 2, Graphics.HCENTER | Graphics.BOTTOM);
                g.drawImage(digitImages[levelId],
                            originX + (levelImage.getWidth() >> 1) + 5,
                            originY - 2, Graphics.HCENTER | Graphics.BOTTOM);
                g.drawImage(locationImage, originX, originY + 2,
                            Graphics.TOP | Graphics.HCENTER);
            }
            else if (startTimer < 61)
            {
                g.drawImage(stareImage, originX, originY,
                            Graphics.HCENTER | Graphics.VCENTER);
            }
            else
            {
                g.drawImage(goImage, originX, originY,
                            Graphics.HCENTER | Graphics.VCENTER);
            }
        }
        else if (resultShown)
        {
            if (levelId < 8)
            {
                // dy is one row height. Rows are placed at -dy, 0 and +dy around the centre for
                // the level, won and time lines.
                int dy = levelImage.getHeight() + 4;
                int dx = -dy;
                focusBox.draw(g, originX + 5, originY);
                g.setClip(originX - focusBox.halfWidth - 4 + 5,
                          originY - focusBox.halfHeight - 4,
                          (focusBox.halfWidth << 1) + 8,
                          (focusBox.halfHeight << 1) + 8);
                g.drawImage(levelImage, originX + 10, originY + dx,
                            Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(digitImages[levelId], originX + 10 + (levelImage.getWidth() >> 1) + 3,
                            originY + dx, Graphics.LEFT | Graphics.VCENTER);
                dx += dy;
                g.drawImage(wonImage, originX + 5, originY + dx,
                            Graphics.HCENTER | Graphics.VCENTER);
                dx += dy;
                int width = 0;
                // The finishing time is maxSeconds - secondsLeft. For 37 seconds, center is half
                // the width of digit 7 and width is half the width of digit 3, and the label is
                // shifted left by both so the group stays centred. For times below 10, width stays
                // 0 and only one digit is drawn.
                int center = digitImages[(maxSeconds - secondsLeft) % 10].getWidth() >> 1;

                if ((maxSeconds - secondsLeft) >= 10)
                {
                    width = digitImages[(maxSeconds - secondsLeft) / 10].getWidth() >> 1;
                }

                g.drawImage(timeImage, originX - 3 - width - center,
                            originY + dx, Graphics.HCENTER | Graphics.VCENTER);

                if (width > 0)
                {
                	g.drawImage(digitImages[(maxSeconds -
                		secondsLeft) / 10], originX + 3 + width, originY + dx,
                		Graphics.HCENTER | Graphics.VCENTER);
                }

                g.drawImage(digitImages[(maxSeconds -
                    secondsLeft) % 10], originX + 3 +
                    (width << 1) +
                    center,
                    originY + dx, Graphics.HCENTER | Graphics.VCENTER);

                // The ribbon marks a finishing time at or under the level's par, the same value
                // shown by the yellow sector on the clock.
                if ((maxSeconds - secondsLeft) <= app.coords.parSeconds[levelId - 1])
                {
                    g.drawImage(ribbonImage,
                                originX + 35,
                                originY + dx, Graphics.HCENTER | Graphics.VCENTER);
                }

                g.setClip(originX - (areaWidth >> 1), originY - (areaHeight >> 1),
                          areaWidth, areaHeight);

                if (focusBox.halfWidth == app.coords.dialogHalfWidths[8] &&
                    focusBox.halfHeight == app.coords.dialogHalfHeights[8])
                {
                    g.drawImage(msgBox,
                                originX + app.coords.winMessageX,
                                originY, Graphics.HCENTER | Graphics.VCENTER);
                    g.drawImage(winBanner,
                                originX + app.coords.winMessageX,
                                originY + 3,
                                Graphics.HCENTER | Graphics.VCENTER);
                }
            }
            else
            {
                // Once the reveal has reached the banner's half-size, the sprite ring, spaced 35
                // px along the rectangle's edges, is drawn before the banner so the banner covers
                // it.
                if (sparkRadiusX >= winBanner.getWidth() >> 1 &&
                        sparkRadiusY >= winBanner.getHeight() >> 1)
                {
                    g.setClip(originX - (areaWidth >> 1), originY -
                              (areaHeight >> 1),
                              areaWidth, areaHeight);

                    for (int i = -sparkRadiusX; i < sparkRadiusX;
                            i += 35)
                    {
                        yahooSprite.centerAt(originX + i, originY - sparkRadiusY);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();

                        yahooSprite.centerAt(originX + i, originY + sparkRadiusY);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();
                    }

                    for (int i = -sparkRadiusY; i < sparkRadiusY;
                            i += 35)
                    {
                        yahooSprite.centerAt(originX + sparkRadiusX, originY + i);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();

                        yahooSprite.centerAt(originX - sparkRadiusX, originY + i);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();
                    }

                    yahooSprite.nextFrame();
                }

                // The clip grows with sparkRadiusX and sparkRadiusY, so the banner is revealed
                // from the centre outward, 8 px per tick on each axis.
                g.setClip(originX - sparkRadiusX, originY - sparkRadiusY,
                          sparkRadiusX << 1, sparkRadiusY << 1);
                g.drawImage(winBanner, originX, originY,
                            Graphics.HCENTER | Graphics.VCENTER);

                g.setClip(originX - (areaWidth >> 1), originY - (areaHeight >> 1),
                          areaWidth, areaHeight);

                // While the reveal is still growing, the sprite ring is drawn after the banner, on
                // top of its edges.
                if (sparkRadiusX < winBanner.getWidth() >> 1 ||
                        sparkRadiusY < winBanner.getHeight() >> 1)
                {
                    for (int i = -sparkRadiusX; i < sparkRadiusX;
                            i += 35)
                    {
                        yahooSprite.centerAt(originX + i, originY - sparkRadiusY);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();

                        yahooSprite.centerAt(originX + i, originY + sparkRadiusY);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();
                    }

                    for (int i = -sparkRadiusY; i < sparkRadiusY;
                            i += 35)
                    {
                        yahooSprite.centerAt(originX + sparkRadiusX, originY + i);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();

                        yahooSprite.centerAt(originX - sparkRadiusX, originY + i);
                        yahooSprite.paint(g);
                        yahooSprite.nextFrame();
                    }
                }
            }

            g.drawImage(resumeImage,
                        originX + ((areaWidth >> 1) - app.coords.softkeyInset),
                        originY + ((areaHeight - resumeImage.getHeight()) >> 1),
                        Graphics.HCENTER | Graphics.VCENTER);
        }
        else
        {
        	System.gc();
        }

        return;
    }

    /**
     * Places the sprite on the next item, or on the level's bonus spot when the index is past the
     * item images. Only levels 4, 5, 6 and 8 have bonus spots. It then holds the animation by
     * setting yahooState to 2.
     */
    private void positionSprite()
    {
        int idx = clothesImages.length - clothesCollected + bonusCount;

        if (idx < clothesImages.length)
        {
            yahooSprite.centerAt(originX - halfWidth +
                                  (app.coords.clothesX[levelId - 1][idx] +
                                  (clothesImages[idx].getWidth() >> 1)),
                                  originY - halfHeight +
                                  (app.coords.clothesY[levelId - 1][idx] +
                                  (clothesImages[idx].getHeight() >> 1)));
        }
        else
        {
            switch (levelId)
            {
            case 4:
                yahooSprite.centerAt(originX - halfWidth + app.coords.bonusX[0],
                                      originY - halfHeight +
                                      app.coords.bonusY[0]);
                break;
            case 5:
                yahooSprite.centerAt(originX - halfWidth + app.coords.bonusX[2],
                                      originY - halfHeight +
                                      app.coords.bonusY[2]);
                break;
            case 6:
                yahooSprite.centerAt(originX - halfWidth + app.coords.bonusX[1],
                                      originY - halfHeight +
                                      app.coords.bonusY[1]);
                break;
            case 8:
                yahooSprite.centerAt(originX - halfWidth + app.coords.bonusX[3],
                                      originY - halfHeight +
                                      app.coords.bonusY[3]);
                break;
            }
        }

        yahooState = 2;
    }

    /**
     * Returns a delay in ticks of 20 * (base + r), where r comes from the absolute random value
     * modulo the range. Level 1 gives 120 to 240 ticks and level 8 gives 40 to 160. Lower levels
     * use longer base delays.
     */
    private int randomDelay(int levelIndex)
    {
        switch (levelIndex)
        {
        case 1:
            return 20 *
                   (6 + (absolute(random.nextInt()) % 7));
        case 2:
            return 20 *
                   (5 + (absolute(random.nextInt()) % 7));
        case 3:
            return 20 *
                   (4 + (absolute(random.nextInt()) % 8));
        case 4:
            return 20 *
                   (4 + (absolute(random.nextInt()) % 7));
        case 5:
            return 20 *
                   (3 + (absolute(random.nextInt()) % 7));
        case 6:
            return 20 *
                   (3 + (absolute(random.nextInt()) % 9));
        case 7:
            return 20 *
                   (3 + (absolute(random.nextInt()) % 8));
        case 8:
            return 20 *
                   (2 + (absolute(random.nextInt()) % 7));
        default:
            return 20 *
                   (1 + (absolute(random.nextInt()) % 7));
        }
    }

    /**
     * Called once per 50 ms tick. Music is handled first, then the prompt, the intro, the catch
     * sequence, the play logic and finally the end-state animations. Each earlier phase returns
     * before the later ones.
     */
    public final void update()
    {
        // The background clip is updated only during active play, so it is not driven during the
        // intro, a catch or the end sequences.
        if (playing && musicVolume > 0)
        {
            backgroundMusic.update();
        }

        // When several flags are pending in the same tick, each one stops every clip before
        // playing its own, so the last flag handled wins. For example, win beats slap when both
        // are set.
        if (playBackgroundPending)
        {
            stopMusic();
            backgroundMusic.play();
            playBackgroundPending = false;
        }

        if (playSlapPending)
        {
            stopMusic();
            slapMusic.play();
            playSlapPending = false;
        }

        if (playTimeoutPending)
        {
            stopMusic();
            timeoutMusic.play();
            playTimeoutPending = false;
        }

        if (playWinPending)
        {
            stopMusic();
            winMusic.play();
            playWinPending = false;
        }

        focusBox.tick();

        // While the prompt is up, the only work is polling the sender. A finished send shows
        // prompt 5 if the message went out, prompt 2 if the sender reports failure, and prompt 4
        // otherwise.
        if (promptShowing)
        {
            if (payment.isFinished())
            {
                showPrompt(payment.cancelAndCheckSent()
                           ? 5
                           : (payment.failed ? 2
                              : 4));
            }

            return;
        }

        // The sprite's display countdown is frozen while a pause or quit prompt is open.
        if (!pausePrompt && !quitPrompt)
        {
            if (yahooState > 0)
            {
                yahooState--;
            }
        }

        // While timed out or caught, animTick cycles from 0 to 7 and drives the blinking.
        if ((timedOut || caught) && animTick++ > 6)
        {
            animTick = 0;
        }

        // The intro lasts startDelayTicks (80) ticks. At its end the clock values are reset so
        // that play starts with the full maxSeconds.
        if (starting)
        {
            if (startTimer < startDelayTicks)
            {
                startTimer++;
            }
            else
            {
                levelDurationTicks = maxSeconds * 20;
                secondsLeft = maxSeconds;
                elapsedTicks = 0;
                startTimer = 0;
                playing = true;
                starting = false;
            }

            return;
        }

        // A catch counts catchTimer down to 0. The effect animation plays only while it is above
        // 70, and paint uses the same value for the box and the countdown.
        if (caught)
        {
            if (catchTimer > 70)
            {
                effects.animate();
            }

            if (catchTimer > 0)
            {
                catchTimer--;
            }
            else
            {
                animTick = 0;

                // With no lives left, or any level 8 catch after stage 1, the attempt ends instead
                // of resuming.
                if (lives == 0 || stage > 1)
                {
                    pendingEnd = true;
                    caught = false;
                    return;
                }

                // Otherwise play resumes. The NPCs and the glance are re-armed, and the current
                // step's progress is lost, but items already collected are kept.
                resetCounters();
                moving = false;
                stepProgress = 0;
                moveTicks = 0;
                caught = false;

                if (musicVolume > 0)
                {
                    playBackgroundPending = true;
                }

                playing = true;
            }

            return;
        }

        if (playing)
        {
            // When the level time runs out, the game goes to the time-out sequence, even in the
            // middle of a move.
            if (elapsedTicks >= levelDurationTicks)
            {
                // Time-out takes priority over everything else in a playing tick, including a step
                // that would have completed on the same tick.
                triggerTimeOut();
                focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[7],
                    app.coords.dialogHalfHeights[7]);
                timeOutTicks = 0;
                return;
            }

            if (!pausePrompt && !quitPrompt)
            {
                // paidTicks keeps counting only in level 8 stage 3 and stops at paidTarget. paint
                // turns the full count into a catch.
                if (levelId == 8 &&
                        stage == 3 && paidTicks < paidTarget)
                {
                    paidTicks++;
                }

                // The level clock and the effect animation advance only outside level 8 stages 2
                // and 3, so the clock stands still during the scripted part.
                if (levelId < 8 || stage == 1)
                {
                    elapsedTicks++;
                    effects.animate();
                }

                // secondsLeft is (remaining ticks * 50 / 1000) + 1. Elapsed 1 to 20 gives 60,
                // elapsed 21 gives 58950 / 1000 + 1 = 59, and elapsed 1199 gives 1. It never shows
                // 0, because the time-out check catches elapsed 1200 first.
                secondsLeft =
                        ((levelDurationTicks - elapsedTicks) * 50 /
                         1000) + 1;

                if (secondsLeft <= 15)
                {
                    ++warnBlink;

                    if (warnBlink > 10)
                    {
                        warnBlink = 0;
                    }
                }

                // When any timer reaches 0, that NPC is activated and every timer is re-rolled, so
                // activations are spread out rather than piling up together.
                if (npcTimers != null & npcActive != null)
                {
                    for (int i = 0; i < npcTimers.length; i++)
                    {
                        npcTimers[i]--;

                        if (npcTimers[i] <= 0)
                        {
                            npcActive[i] = true;

                            for (int j = 0; j < npcTimers.length; j++)
                            {
                                npcTimers[j] = randomDelay(levelId);
                            }
                        }
                    }
                }

                // A level 8 glance plays frames 1 to 7 at two ticks per frame, then goes back to
                // idle with a new 40 to 160 tick delay. Frames 5 to 7, about six ticks in all, are
                // when moving is spotted.
                if (levelId == 8 && stage == 1)
                {
                    if (girlFrame > 0)
                    {
                        girlFrameTimer++;

                        if (girlFrameTimer > 1)
                        {
                            girlFrameTimer = 0;
                            girlFrame++;

                            if (girlFrame > 7)
                            {
                                girlFrame = 0;
                                nextGlanceTicks = randomDelay(levelId);
                            }
                        }
                    }
                    else
                    {
                        nextGlanceTicks--;

                        if (nextGlanceTicks < 0)
                        {
                            girlFrame = 1;
                            shadowSide = random.nextInt(2);
                        }
                    }
                }

                // Stage 2 moves subStage 0 to 1 to 2 every 21 ticks, opens the press-fire box at
                // 2, then waits 71 more ticks before stage 3 begins.
                if (levelId == 8 && stage == 2)
                {
                    if (subStage < 2)
                    {
                        subStageTimer++;

                        if (subStageTimer > 20)
                        {
                            subStage++;

                            if (subStage == 2)
                            {
                                focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[6],
                                    app.coords.dialogHalfHeights[6]);
                            }

                            subStageTimer = 0;
                        }
                    }
                    else
                    {
                        if (subStageTimer < 70)
                        {
                            subStageTimer++;
                        }
                        else
                        {
                            stage = 3;
                        }
                    }
                }

                blinkPhase++;

                if (blinkPhase >= 3)
                {
                    blinkPhase = 0;
                }

                if (moving && stage == 1)
                {
                    moveTicks++;

                    // Speed ramps up with how long fire has been held: 0 for ticks 1 to 10, 1 for
                    // ticks 11 to 59, 2 from 60, and one more every 40 ticks, up to 5 from tick
                    // 180. Holding from rest reaches 160 on tick 110 (49 + 80 + 33).
                    moveSpeed = moveTicks > 10 ? ((moveTicks - 20) /
                                                  40) + 1 : 0;

                    if (moveSpeed > 5)
                    {
                        moveSpeed = 5;
                    }

                    stepProgress += moveSpeed;

                    // A completed step collects one item and shows the sprite there. The leftover
                    // progress is discarded rather than carried into the next step.
                    if (stepProgress >= stepLength)
                    {
                        stepProgress = 0;
                        ++clothesCollected;

                        // In level 8, collecting the sixth item ends stage 1 and re-arms the
                        // watchers and the glance for stage 2.
                        if (levelId == 8 &&
                                clothesCollected > 5)
                        {
                            stage = 2;
                            resetCounters();
                        }

                        positionSprite();
                    }

                    // The level is won once real and bonus items together are all collected.
                    // moving is set back to true after resetCounters.
                    if (clothesCollected >= clothesImages.length + bonusCount)
                    {
                        triggerWin();
                        effects.reset();
                        resetCounters();
                        moving = true;
                    }
                }
            }
        }

        // The time-out box stays up for timeOutDelayTicks ticks. After that, pendingEnd lets a key
        // return to the app.
        if (timedOut)
        {
            if (timeOutTicks < timeOutDelayTicks)
            {
                timeOutTicks++;
            }
            else
            {
                timedOut = false;
                playing = false;
                pendingEnd = true;
            }

            return;
        }
        else if (won)
        {
            // The win effect plays for 51 ticks before the result box is requested at entry 8
            // size.
            winTicks++;
            effects.animate();

            if (winTicks > 50)
            {
                won = false;
                resultShown = true;
                focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[8],
                    app.coords.dialogHalfHeights[8]);
            }

            return;
        }
        else if (resultShown)
        {
            // Each radius grows by 8 per tick and stops once it reaches half the banner's width or
            // height, so it can overshoot by up to 7.
            if (sparkRadiusX < winBanner.getWidth() >> 1)
            {
                sparkRadiusX += 8;
            }

            if (sparkRadiusY < winBanner.getHeight() >> 1)
            {
                sparkRadiusY += 8;
            }

            return;
        }

        // The game-over halves slide toward each other by their configured speeds and are clamped
        // at their limits. handleKey waits until both have reached their limits before accepting a
        // key.
        if (pendingEnd && lives <= 0)
        {
            lifeTopY += app.coords.gameOverTopSpeed;
            lifeBottomY -= app.coords.gameOverBottomSpeed;

            if (lifeTopY > originY + app.coords.gameOverTopLimit)
            {
                lifeTopY = originY + app.coords.gameOverTopLimit;
            }

            if (lifeBottomY < originY + app.coords.gameOverBottomLimit)
            {
                lifeBottomY = originY + app.coords.gameOverBottomLimit;
            }
        }

        return;
    }

    public final void handleKey(int keyCode)
    {
        // Prompt keys: key -6 closes offer prompts 1 and 2 and the sent prompt 5 by posting
        // message 4, and from the not-sent prompt 4 it goes back to offer 2. Key -7 on offer 1
        // sends the payment message and shows prompt 3. Prompt 3 ignores every key.
        if (promptShowing)
        {
            if (keyCode == -6)
            {
                switch (promptType)
                {
                case 1:
                case 2:
                case 5:
                    app.message.postWithValue(4, 0);
                    break;
                case 4:
                    showPrompt(2);
                    break;
                }
            }

            if (keyCode == -7 && promptType == 1)
            {
                showPrompt(3);
                payment.send(app.getAppProperty("Short-Number"),
                             app.getAppProperty("Code"));
            }

            return;
        }

        // The soft keys, -6 and -7, act differently depending on which prompt is open. Key -6
        // opens or confirms quit, and key -7 pauses, resumes or cancels quit.
        if (playing)
        {
            if (!pausePrompt)
            {
                if (!quitPrompt)
                {
                    // the soft keys are ignored while the final "press fire" hint is shown
                    if (levelId != 8 ||
                            stage != 2 || subStage != 2)
                    {
                        if (keyCode == -6)
                        {
                            quitPrompt = true;
                            moving = false;
                            focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[9],
                                app.coords.dialogHalfHeights[9]);
                            return;
                        }

                        if (keyCode == -7)
                        {
                            pausePrompt = true;
                            moving = false;
                            focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[9],
                                app.coords.dialogHalfHeights[9]);
                            return;
                        }
                    }

                    // Fire is -5 or the 5 key. It moves the player in levels below 8 and in level
                    // 8 stage 1, and in level 8 stage 3 it counts one press instead.
                    if (keyCode == -5 || keyCode == Canvas.KEY_NUM5)
                    {
                        if (levelId < 8 || stage == 1)
                        {
                            moving = true;
                        }

                        // A press counts only while both bars are still short of full. Press 35
                        // (half of payTotal) collects one item and press 70 collects another and
                        // wins.
                        if (levelId == 8 && stage == 3 &&
                                payProgress < payTotal && paidTicks < paidTarget)
                        {
                            payProgress++;

                            if (payProgress == payTotal >> 1)
                            {
                                ++clothesCollected;
                                positionSprite();
                            }

                            if (payProgress == payTotal)
                            {
                                ++clothesCollected;
                                positionSprite();
                                triggerWin();
                            }
                        }
                    }
                }
                else
                {
                    // When the quit prompt is open without pause, key -6 confirms by posting
                    // message 4 and key -7 closes the prompt and retargets the box.
                    if (keyCode == -6)
                    {
                        app.message.post(4);
                        return;
                    }

                    if (keyCode == -7)
                    {
                        quitPrompt = false;
                        focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[9],
                            app.coords.dialogHalfHeights[9]);
                        return;
                    }
                }
            }
            else if (!quitPrompt)
            {
                // When paused, key -6 opens the quit prompt over the pause box and key -7 resumes
                // play.
                if (keyCode == -6)
                {
                    quitPrompt = true;
                    focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[9],
                    		app.coords.dialogHalfHeights[9]);
                    return;
                }

                if (keyCode == -7)
                {
                    pausePrompt = false;
                    return;
                }
            }
            else
            {
                // When both prompts are open, key -6 confirms the quit and key -7 drops back to
                // the pause prompt.
                if (keyCode == -6)
                {
                    app.message.post(4);
                    return;
                }

                if (keyCode == -7)
                {
                    quitPrompt = false;
                    focusBox.animateSize(0, 0, app.coords.dialogHalfWidths[9],
                            app.coords.dialogHalfHeights[9]);
                }
            }
        }

        // On the result screen, key -7 or fire records the result, then opens the payment prompt.
        if (resultShown)
        {
            if (keyCode == -7 ||
                    (keyCode == -5 || keyCode == Canvas.KEY_NUM5))
            {
                AppStore.levelFlags[levelId - 1] = 1;

                // Scores are finishing times, so lower is better, and a stored value of 0 or less
                // counts as having no score yet. A 37-second finish replaces a stored 42 but not a
                // stored 30.
                if (AppStore.levelScores[levelId - 1] <= 0 ||
                        AppStore.levelScores[levelId - 1] >
                        (maxSeconds - secondsLeft))
                {
                    AppStore.levelScores[levelId - 1] = maxSeconds -
                                                        secondsLeft;
                }

                // Winning the highest unlocked level unlocks the next one.
                if (levelId == AppStore.unlockedLevels && levelId < 8)
                {
                    ++AppStore.unlockedLevels;
                }

                app.store.save();
                promptShowing = true;

                // The noSMS application property picks the offer text: any non-zero value gives
                // prompt 2, and 0 gives prompt 1 with the send key.
                showPrompt(Integer.valueOf(app.getAppProperty("noSMS")).intValue() != 0
                           ? 2
                           : 1);
            }

            return;
        }

        // On the end screen any key posts message 4, but after a game over only once both slid
        // halves have stopped at their limits.
        if (pendingEnd && (lives > 0 ||
                (lifeTopY == originY + app.coords.gameOverTopLimit &&
                  lifeBottomY == originY + app.coords.gameOverBottomLimit)))
        {
            app.message.post(4);
        }

        return;
    }

    /**
     * Used by randomDelay so the modulo result is non-negative.
     */
    private static int absolute(int value)
    {
        return value >= 0 ? value : -value;
    }

    /**
     * Deactivates every NPC, re-rolls its timer and resets its sprite. It also makes the level 8
     * glance idle again with a fresh delay of 100 to 180 ticks.
     */
    private void resetCounters()
    {
        if (npcTimers != null & npcActive != null)
        {
            for (int i = 0; i < npcTimers.length; i++)
            {
                npcActive[i] = false;
                npcTimers[i] = randomDelay(levelId);
                npcs[i].reset();
            }
        }

        girlFrame = 0;
        nextGlanceTicks = (random.nextInt(5) +
                          5) * 20;
    }

    /**
     * Releasing fire stops movement and sets moveTicks back to 0, so the next hold ramps up from
     * speed 0 again. stepProgress is kept.
     */
    public final void keyReleased(int keyCode)
    {
        if (playing && !pausePrompt && !quitPrompt &&
                (keyCode == -5 ||
                 keyCode == Canvas.KEY_NUM5))
        {
            moving = false;
            moveTicks = 0;
        }
    }
}
