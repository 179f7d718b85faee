package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import mainpackage.AppStore;
import mainpackage.Application;

/**
 * Top-level canvas: owns every screen, routes keys, ticks and painting by screenState, and swaps
 * screens in response to application messages.
 */
public final class MainCanvas extends GameCanvas {
	private Display display;
	private Application app;
	private GameLoop loop = new GameLoop(this);
	/**
	 * True until start first runs; later calls only repaint.
	 */
	private boolean firstStart = true;

	// Current screen mode
	// 1 - loading screen
	// 2 - START screen
	// 3 - LOGO screen
	// 4 - TITLE screen
	// 5 - MENU screen
	// 6 - HELP, 7 - OPTIONS, 8 - CREDITS, 9 - GAME, 10 - GALLERY
	private volatile int screenState = 0;

	// Screen loading indicator
	private Image loadingImage = null;
	// Background pattern tile
	private Image patternImage = null;

	// Pause between loading steps
    private long loadStepMillis = 1;

	// Frequent coordinate variables
	private int centerX = 0, centerY = 0;
	private int areaWidth = 0, areaHeight = 0;

	// Loading stage progress
	private int loadProgress = 0;

	private ConfirmScreen introScreen = null;
	private LogoScreen logoScreen = null;
	private TitleScreen titleScreen = null;
	private MenuScreen menuScreen = null;
	private LevelScreen gameScreen = null;
	private CreditsScreen creditsScreen = null;
	private HelpScreen helpScreen = null;
	private OptionsScreen optionsScreen = null;
	private GalleryScreen galleryScreen = null;

	public MainCanvas(Application a) {
		super(false);

		this.app = a;
		this.display = Display.getDisplay(a);

		this.setFullScreenMode(true);

		try {
			// Init loading screen data
			this.patternImage = Image.createImage("/controls/pattern.png");
			this.loadingImage = Image.createImage("/text/loading.png");

			// Set main loop parameters
			this.screenState = 1;

		} catch (Exception e) {
			app.errorMsg("Starting canvas: " + e);
		}
	}

	// Process key press
	public final synchronized void keyPressed(int keyCode) {
		// Keys arriving during loading (state 1) or before start are ignored.
		switch (screenState) {
			case 2:
				// START screen
				this.introScreen.onChoice(keyCode);
				break;

			case 3:
				// LOGO screen
				logoScreen.goToMenu();
				break;

			case 4:
				// TITLE screen
				titleScreen.handleKey(keyCode);
				break;

			case 5:
				// MENU screen
				menuScreen.handleKey(keyCode);
				break;

			case 6:
				// HELP screen
				helpScreen.handleKey(keyCode);
				break;

			case 7:
				// OPTIONS screen
				optionsScreen.handleKey(keyCode);
				break;

			case 8:
				// CREDITS screen
				creditsScreen.handleKey(keyCode);
				break;

			case 9:
				// GAME screen
				gameScreen.handleKey(keyCode);
				break;

			case 10:
				// GALLERY screen
				galleryScreen.handleKey(keyCode);
				break;

			default:
				break;
		}
	}

	// Process key release
	public final synchronized void keyReleased(int keyCode) {
		switch (this.screenState) {
			case 9:
				// GAME screen
				gameScreen.keyReleased(keyCode);
				break;

			default:
				break;
		}
	}

	// Process main cycle
	public final void tick() {
		switch (this.screenState) {
			case 2:
				// START screen
				introScreen.update();
				break;

			case 3:
				// LOGO screen
				logoScreen.update();
				break;

			case 4:
				// TITLE screen
				titleScreen.tick();
				break;

			case 5:
				// MENU screen
				menuScreen.tick();
				break;

			case 6:
				// HELP screen (fetch input)
				helpScreen.handleKeyStates(this.getKeyStates());
				helpScreen.tick();
				break;

			case 7:
				// OPTIONS screen
				optionsScreen.tick();
				break;

			case 8:
				// CREDITS screen
				creditsScreen.tick();
				break;

			case 9:
				// GAME screen
				gameScreen.update();
				break;

			case 10:
				// GALLERY screen
				galleryScreen.tick();
				break;

			default:
				break;
		}
	}

	// paint main screen
	public final synchronized void paint(Graphics g) {
		g.setColor(0x178bff); // Background
		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		// Engine canvas / GAME WINDOW
		g.setClip((this.centerX - (this.areaWidth >> 1)), (this.centerY - (this.areaHeight >> 1)), this.areaWidth,
				this.areaHeight);

		// Pattern drawing
		if ((this.screenState == 1 || this.screenState == 2 || this.screenState == 10)
				&& this.patternImage != null) {
			int pWidth = this.patternImage.getWidth();
			int pHeight = this.patternImage.getHeight();
			// We add +1 to cover all space during tiling
			int xBlocks = (this.areaWidth / pWidth) + 1;
			int yBlocks = (this.areaHeight / pHeight) + 1;

			int startX = this.centerX - (this.areaWidth >> 1);
			int startY = this.centerY - (this.areaHeight >> 1);

			int currX, currY;

			// Loop thru Y rows
			currY = startY;

			for (int i = 0; i < yBlocks; i++) {
				// Loop thru X columns within row
				currX = startX;

				for (int j = 0; j < xBlocks; j++) {
					// Draw pattern block
					g.drawImage(this.patternImage, currX, currY, Graphics.TOP | Graphics.LEFT);
					currX += pWidth; // Shift for the next block
				}
				currY += pHeight; // Move to the next row
			}
		}

		switch (this.screenState) {
			case 1:
				// Draw loading screen indicator
				if (this.loadingImage != null) {
					g.drawImage(this.loadingImage, this.centerX, this.centerY, 3);
				}

				// Draw progress bar
				g.setColor(0xffff00);
				// Assumes loadingImage loaded; the null check above guards only the image, not the
				// bar.
				g.drawRect(this.centerX - (this.loadingImage.getWidth() >> 1), this.centerY + 50,
						this.loadingImage.getWidth(), 3);

				// Sixteen load steps fill the bar; at step 8 it is half the image width.
				int progressWidth = this.loadingImage.getWidth() * this.loadProgress / 16;
				g.fillRect(this.centerX - (this.loadingImage.getWidth() >> 1), this.centerY + 50, progressWidth, 3);
				break;

			case 2:
				// START screen
				introScreen.paint(g);
				break;

			case 3:
				// LOGO screen
				logoScreen.paint(g);
				break;

			case 4:
				// TITLE screen
				titleScreen.paint(g);
				break;

			case 5:
				// MENU screen
				menuScreen.drawScreen(g);
				break;

			case 6:
				// HELP screen
				helpScreen.paint(g);
				break;

			case 7:
				// OPTIONS screen
				optionsScreen.drawScreen(g);
				break;

			case 8:
				// CREDITS screen
				creditsScreen.paint(g);
				break;

			case 9:
				// GAME screen
				gameScreen.paint(g);
				break;

			case 10:
				// GALLERY screen
				galleryScreen.paint(g);
		} // switch
	}

	public final void start() {
		if (this.firstStart) {
			this.firstStart = false;

			this.centerX = this.app.coords.centerX;
			this.centerY = this.app.coords.centerY;
			this.areaWidth = this.app.coords.screenWidth;
			this.areaHeight = this.app.coords.screenHeight;

			this.repaint();

			// The loop thread is started before the canvas is shown and the first screen
			// requested.
			new Thread(this.loop).start();

			this.display.setCurrent(this); // Show this canvas
			this.app.message.post(2); // Request the START screen

		} else {
			this.repaint();
		}
	}

	/**
	 * Handles one pending screen-change message; returns true only when the exit message (1) was
	 * handled.
	 */
	public final boolean processMessages() {
		// Check if we received a message to change the screen
		if (this.app.message.pending) {
			int msgId = this.app.message.getId(); // Message NUMBER
			int msgParam = this.app.message.getParam(); // Message PARAMETER
			if (msgId == 1) {
				this.loop.stopRequested = true;
				this.app.destroyApp(false); // Exit program
				return true;

			}
			// Switching to the loading state first keeps input and ticks away from screens being
			// torn down or built; the lock waits for a key or paint still using the old screen.
			synchronized (this) {
				this.screenState = 1; // LOADING screen
			}
			this.loadProgress = 0; // Loading stage start

			switch (msgId) {
				case 2:
					this.introScreen = new ConfirmScreen(this.app); // START screen
					try {
						// Each screen loads in steps 1..16 with a repaint between, so the progress
						// bar advances.
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.introScreen.loadStage(this.loadProgress);
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading START: " + e);
					}
					this.screenState = 2; // START screen mode is on!
					break;

				// Message ids do not equal screen states: message 4 opens the menu (state 5) and 5
				// the title (state 4).
				case 3:
					// Release previous screen
					if (this.introScreen != null) {
						this.introScreen.release(); // Start screen
						this.introScreen = null;
						System.gc();
					}
					// Load second screen
					this.logoScreen = new LogoScreen(this.app);
					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.logoScreen.loadStage(this.loadProgress); // LOGO screen
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading LOGO: " + e);
					}
					this.screenState = 3;
					break;

				// Returning to the menu releases every other screen that may be open; the menu
				// itself is rebuilt with msgParam.
				case 4:
					// Free all used resources (except menuScreen)
					if (this.titleScreen != null) {
						this.titleScreen.release();
						this.titleScreen = null;
					}
					if (this.helpScreen != null) {
						this.helpScreen.release();
						this.helpScreen = null;
					}
					if (this.optionsScreen != null) {
						this.optionsScreen.releaseImages();
						this.optionsScreen = null;
					}
					if (this.creditsScreen != null) {
						this.creditsScreen.release();
						this.creditsScreen = null;
					}
					if (this.gameScreen != null) {
						this.gameScreen.unload();
						this.gameScreen = null;
					}
					if (this.galleryScreen != null) {
						this.galleryScreen.release();
						this.galleryScreen = null;
					}
					System.gc();

					// Start pre-loading MENU screen
					this.menuScreen = new MenuScreen(this.app, msgParam);
					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.menuScreen.loadImages(this.loadProgress);
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading MENU: " + e);
					}
					this.screenState = 5; // MENU screen IS ON!
					break;

				case 5:
					if (this.logoScreen != null) {
						this.logoScreen.release();
						this.logoScreen = null;
						System.gc();
					}

					// TITLE screen
					this.titleScreen = new TitleScreen(this.app);
					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.titleScreen.loadStep(this.loadProgress); // TITLE screen
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading TITLE: " + e);
					}
					this.screenState = 4; // TITLE screen is ready
					break;

				case 6:
					if (this.menuScreen != null) {
						this.menuScreen.releaseImages();
						this.menuScreen = null;
					}
					if (this.gameScreen != null) {
						this.gameScreen.unload();
						this.gameScreen = null;
					}
					System.gc();

					// Parameter 0 starts from the saved level; any other value picks that level.
					if (msgParam == 0) {
						this.gameScreen = new LevelScreen(this.app, AppStore.unlockedLevels);
					} else {
						this.gameScreen = new LevelScreen(this.app, msgParam);
					}

					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.gameScreen.loadResources(this.loadProgress); // GAME screen
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading GAME: " + e);
					}
					this.screenState = 9; // Game screen is on
					break;

				case 7:
					if (this.menuScreen != null) {
						this.menuScreen.releaseImages();
						this.menuScreen = null;
						System.gc();
					}
					// Load new OPTIONS screen
					this.optionsScreen = new OptionsScreen(this.app);
					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.optionsScreen.loadImages(this.loadProgress); // OPTIONS screen
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading OPTIONS: " + e);
					}
					this.screenState = 7; // Options screen IS ON
					break;

				case 8:
					if (this.menuScreen != null) {
						this.menuScreen.releaseImages();
						this.menuScreen = null;
						System.gc();
					}
					// Load new CREDITS screen
					this.creditsScreen = new CreditsScreen(this.app);
					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.creditsScreen.loadStep(this.loadProgress); // CREDITS screen
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading CREDITS: " + e);
					}
					this.screenState = 8; // CREDITS screen is on
					break;

				case 9:
					if (this.menuScreen != null) {
						this.menuScreen.releaseImages();
						this.menuScreen = null;
						System.gc();
					}
					// Load new HELP screen
					this.helpScreen = new HelpScreen(this.app);
					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.helpScreen.loadStep(this.loadProgress);
							this.repaint();
							GameLoop.sleep(this.loadStepMillis);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading HELP: " + e);
					}
					this.screenState = 6; // Help screen is ON!
					break;

				case 10:
					if (this.menuScreen != null) {
						this.menuScreen.releaseImages();
						this.menuScreen = null;
						System.gc();
					}
					// Load new GALLERY screen
					this.galleryScreen = new GalleryScreen(this.app);
					try {
						for (int i = 1; i < 17; i++) {
							this.loadProgress = i;
							this.galleryScreen.loadStep(this.loadProgress);
							this.repaint();
							// The gallery pauses a fixed 25 ms per step rather than loadStepMillis.
							GameLoop.sleep(25);
						}
					} catch (Exception e) {
						this.app.errorMsg("Loading GALLERY: " + e);
					}
					this.screenState = 10; // Gallery screen loaded
					break;

			} // switch (message)
			// Cleared only after loading, so the message stays pending for the whole transition.
			this.app.message.clear();
		}
		return false;
	}

	// --- Share rest resources ---

	public final void stop() {
		this.loop.stopRequested = true;
	}

	// Fully clean MAIN canvas memory
	public final void releaseAll() {
		this.loop.stopRequested = true; // stop GAMELOOP
		synchronized (this) {
			this.screenState = 0; // no screen takes keys or paints from here on
		}

		// Clear references
		this.display = null;
		this.app = null;
		this.loop = null;

		// Free images
		this.loadingImage = null;
		this.patternImage = null;

		// Release screens
		if (this.introScreen != null) {
			this.introScreen.release();
		}
		this.introScreen = null;
		if (this.logoScreen != null) {
			this.logoScreen.release();
		}
		this.logoScreen = null;
		if (this.titleScreen != null) {
			this.titleScreen.release();
		}
		this.titleScreen = null;
		if (this.menuScreen != null) {
			this.menuScreen.releaseImages();
		}
		this.menuScreen = null;
		if (this.gameScreen != null) {
			this.gameScreen.unload();
		}
		this.gameScreen = null;
		if (this.creditsScreen != null) {
			this.creditsScreen.release();
		}
		this.creditsScreen = null;
		if (this.helpScreen != null) {
			this.helpScreen.release();
		}
		this.helpScreen = null;
		if (this.optionsScreen != null) {
			this.optionsScreen.releaseImages();
		}
		this.optionsScreen = null;
		if (this.galleryScreen != null) {
			this.galleryScreen.release();
		}
		this.galleryScreen = null;

		// Collect garbage
		System.gc();
	}
}
