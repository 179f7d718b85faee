/*
 * Draws and drives the main menu, the level list, a picture shown when the last level is still
 * locked, and an overlay that shows purchase and SMS status text. loadImages must run its steps 1
 * to 15 in ascending order, because later steps use the DialogBox, the item count and the font
 * made by earlier ones. After loading, handleKey changes mode, cursor and itemCount. tick advances
 * the dialog animation, the SMS poll and the bobbing of the arrows, and drawScreen renders from
 * that shared state. Choices that leave the menu are sent as numeric codes through app.message.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.AppStore;
import mainpackage.Application;

public final class MenuScreen extends BaseScreen {

    
            private        DialogBox         menu              = null;

            /**
             * 0 is the main menu, 1 the level list and 2 the locked-level picture. It also selects
             * the row of itemImages, which drawScreen reads only in modes 0 and 1.
             */
            private        int               mode              = 0;
            /**
             * Index of the highlighted row, kept between 0 and itemCount - 1 by the cursor moves,
             * which wrap at both ends.
             */
            private        int               cursor            = 0;
            /**
             * Rows in the current list: 7 in the main menu and unlockedLevels + 1 in the level
             * list.
             */
            private        int               itemCount         = 0;

            private        int               cursorX           = 0;
            private        int               cursorY           = 0;
            private        int               panelWidth        = 0;
            private        int               panelHeight       = 0;
            /**
             * Arrow offset in pixels, bounced between -3 and +3 by tick; cursorAnimationDir is the
             * step added each tick.
             */
            private        int               cursorAnimation   = 0;
            private        int               cursorAnimationDir= 1;

            /**
             * Vertical distance between the centres of rows, also used to size the dialog to the
             * list.
             */
            private        int               itemSpacing       = 0;

            private        Image             titleImage        = null;
            private        Image             selectImage       = null;
            private        Image             leftArrow         = null;
            private        Image             rightArrow        = null;
            private        Image             ribbonImage       = null;
            /**
             * Row 0 holds the seven main menu labels. Row 1 holds the back label followed by eight
             * level numerals, so level n uses itemImages[1][n].
             */
            private        Image [][]        itemImages        = new Image[][] {
                                                                        {null, null, null, null, null, null, null},
                                                                        {null, null, null, null, null, null, null, null, null}
                                                                    };
            private        Image             levelImage        = null;

            private        int               originX           = 0;
            private        int               originY           = 0;
            private        Image             winCupsImage      = null;
            private        Image             yesImage          = null;

            /**
             * Selects the overlay text; it has meaning only while messageFlag is true.
             */
            private        int               messageState      = 0;
            /**
             * True while the overlay covers the menu. handleKey, tick and drawScreen all check it
             * first and then skip their normal menu handling.
             */
            private        boolean           messageFlag       = false;
            private        SmsSender         smsSender         = null;
            private        BitmapFont        bigFont           = null;
            private        String            messageText       = "";
            private        Image             menuImage         = null;

    public MenuScreen (Application application, int menuMode) {
        super(application);

        // Layout sizes come from shared AppCoords fields.
        itemSpacing = super.app.coords.menuItemSpacing;

        originX     = super.app.coords.centerX;
        originY     = super.app.coords.centerY;

        panelWidth  = super.app.coords.screenWidth;
        panelHeight = super.app.coords.screenHeight;

        mode        = menuMode;
        smsSender   = new SmsSender();

    }

    /**
     * Each call does one loading step, so the work can be spread over several calls; numbers
     * outside 1 to 15 do nothing. Step 8 uses menu and itemCount, step 15 uses menu, and
     * showMessage needs the font from step 9.
     */
    public final void loadImages(int num) throws Exception {
        switch (num) {
            case  1:
                        titleImage   = Image.createImage("/othertext/title.png");
                        break;
            case  2:
                        menu         = new DialogBox();
                        menu.init();
                        selectImage  = Image.createImage("/buttons/select.png");
                        menuImage    = Image.createImage("/controls/menu.png");
                        break;
            case  3:
                        leftArrow    = Image.createImage("/buttons/left.png");
                        rightArrow   = Image.createImage("/buttons/right.png");
                        break;
            case  4:
                        ribbonImage  = Image.createImage("/controls/ribbon.png");
                        itemImages[0][0] = Image.createImage("/text/loadlevel.png");
                        break;
            case  5:
                        itemImages[0][1] = Image.createImage("/text/buy.png");
                        itemImages[0][2] = Image.createImage("/text/gallery.png");
                        break;
            case  6:
                        itemImages[0][3] = Image.createImage("/text/options.png");
                        itemImages[0][4] = Image.createImage("/text/help.png");
                        break;
            case  7:
                        itemImages[0][5] = Image.createImage("/text/credits.png");
                        itemImages[0][6] = Image.createImage("/text/exit.png");
                        // Sets the number of main menu rows, which step 8 uses to size the dialog.
                        itemCount = itemImages[0].length;
                        break;
            case  8:
                        // The target half height is half the list height: 7 rows at 20 px spacing
                        // give 140 >> 1 = 70.
                        menu.animateSize (0, 0, super.app.coords.dialogHalfWidths [11], itemCount*itemSpacing>>1);
                        menu.setFlow   (super.app.coords.dialogStepWidths [11],
                                        super.app.coords.dialogStepHeights[11]);
                        break;
            case  9:
                        itemImages[1][0] = Image.createImage("/text/mainmenu.png");
                        bigFont = new BitmapFont();
                        bigFont.load(super.app, "/font/yellow");
                        break;
            case 10:
                        itemImages[1][1] = Image.createImage("/num/1.png");
                        itemImages[1][2] = Image.createImage("/num/2.png");
                        break;
            case 11:
                        itemImages[1][3] = Image.createImage("/num/3.png");
                        break;
            case 12:
                        itemImages[1][4] = Image.createImage("/num/4.png");
                        itemImages[1][5] = Image.createImage("/num/5.png");
                        break;
            case 13:
                        itemImages[1][6] = Image.createImage("/num/6.png");
                        itemImages[1][7] = Image.createImage("/num/7.png");
                        break;
            case 14:
                        itemImages[1][8] = Image.createImage("/num/8.png");

                        break;
            case 15:
                        levelImage = Image.createImage("/text/level.png");
                        if (mode == 1) {
                            // Shows the back item plus one entry per unlocked level, so
                            // unlockedLevels 1 gives two rows.
                            itemCount = AppStore.unlockedLevels + 1;
                            menu.animateSize   (0,  0, super.app.coords.dialogHalfWidths [11],
                                                     itemCount * itemSpacing >> 1);
                        }
                        yesImage          = Image.createImage("/controls/yes.png");
                        winCupsImage      = Image.createImage("/text/wincups.png");
                        // In mode 2 the dialog is sized to half the picture's dimensions, so the
                        // picture fits inside it.
                        if (mode == 2) {
                            menu.animateSize   (0,  0, winCupsImage.getWidth()  >> 1,
                                                     winCupsImage.getHeight() >> 1);
                        }
                        break;
            default:
                    break;
        }
    }

    /**
     * Calls release on menu and bigFont, so loadImages steps 2 and 9 must have run first. Nulling
     * app leaves the screen unusable afterwards.
     */
    public final void releaseImages() {
        titleImage      = null;
         for (int k = 0; k < itemImages.length; k++) {
           for (int i = 0; i < itemImages [k].length; i++) {
              itemImages[k][i] = null;
           }
            }
        menu.release(); menu = null;
        levelImage      = null;
        selectImage     = null;
        leftArrow       = null;
        rightArrow      = null;
        ribbonImage     = null;
        bigFont.release(); bigFont = null;
        yesImage        = null;
        winCupsImage    = null;
        super.app       = null;
    }

    public final void drawScreen(Graphics g) {

        // The title image is drawn first as the backdrop, centred on the screen.
        g.drawImage(titleImage, originX, originY, Graphics.HCENTER | Graphics.VCENTER);

        // The overlay takes the place of the menu and returns before any list is drawn.
        if (messageFlag) {
            if (messageState == 4 || messageState == 5) {
                // The x position is the left screen edge plus softkeyInset. The y centre puts the
                // image's bottom on the bottom screen edge, since originY + (panelHeight - h) / 2
                // + h / 2 equals originY + panelHeight / 2.
                g.drawImage(yesImage,   originX -  ( (panelWidth >> 1) - super.app.coords.softkeyInset),
                                        originY + ((panelHeight - yesImage.getHeight()) >> 1),
                                        Graphics.HCENTER | Graphics.VCENTER);
            }
            // Only the offer state shows the menu image in that corner; in states 4 and 5 the yes
            // image stands there.
            if (messageState == 2) {
                g.drawImage(menuImage,  originX -  ( (panelWidth >> 1) - super.app.coords.softkeyInset),
                                        originY + ((panelHeight - menuImage.getHeight()) >> 1),
                                        Graphics.HCENTER | Graphics.VCENTER);
            }
            // The box and its text sit 7 px above centre; the clip keeps the text inside the box
            // plus a 4 px margin.
            menu.draw(g, originX, originY -  7);
            g.setClip(originX - menu.halfWidth - 4, originY -  7 - menu.halfHeight - 4, (menu.halfWidth << 1) + 8, (menu.halfHeight << 1)  + 8);
            bigFont.drawText(g,  messageText,  originX, originY -  7, 1, 1, -1, 0);
            return;
        }

        // In mode 2 the yes image marks the key that returns to the level list, -6 in handleKey.
        if (mode == 2) {
            g.drawImage(yesImage,   originX -  ( (panelWidth   >> 1) - super.app.coords.softkeyInset),
                                    originY + ((panelHeight - yesImage.getHeight()) >> 1),
                                    Graphics.HCENTER | Graphics.VCENTER);
        }
        menu.draw(g, originX, originY);
        // The clip limits the rows to the box plus 4 px on each side, so rows stay hidden while
        // the box is still growing.
        g.setClip(originX - menu.halfWidth - 4, originY - menu.halfHeight - 4, (menu.halfWidth << 1) + 8, (menu.halfHeight << 1)  + 8);
        if (mode == 2) {
            g.drawImage(winCupsImage,       originX, originY,  Graphics.HCENTER | Graphics.VCENTER);
            return;
        }

        cursorX  = originX;
        // Centre of the first row, which centres the list on originY. With 7 rows and 20 px
        // spacing it starts 6 * 20 >> 1 = 60 px above centre, and the rows follow in 20 px steps.
        cursorY  = originY - ((itemCount-1)*itemSpacing>>1);
        for (int i = 0; i < itemCount; i++) {
            if (i == cursor) {
                g.drawImage(selectImage, cursorX, cursorY,  Graphics.HCENTER | Graphics.VCENTER);
            }
            // Level rows start at index 1: row i is level i and reads score slot i - 1.
            if (mode == 1 & i > 0) {
              // Completed levels are drawn with a ribbon behind the label
              if (AppStore.levelScores [i - 1] <= 0  || AppStore.levelScores [i - 1] > super.app.coords.parSeconds[i - 1]) {
                g.drawImage(levelImage, cursorX - (itemImages[mode][i].getWidth() >> 1) -  5,
                                        cursorY,  Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(itemImages[mode][i], cursorX + (levelImage.getWidth() >> 1) + 5,
                                        cursorY,  Graphics.HCENTER | Graphics.VCENTER);
               }
               else {
                // The ribbon is left-anchored at the left end of the label pair, and both labels
                // shift 10 px right of the plain layout so they sit on it.
                g.drawImage(ribbonImage, cursorX - (itemImages[mode][i].getWidth() >> 1) - (levelImage.getWidth() >> 1),
                                         cursorY ,  Graphics.LEFT | Graphics.VCENTER);
                g.drawImage(levelImage, cursorX +  5 - (itemImages[mode][i].getWidth() >> 1),
                                        cursorY,  Graphics.HCENTER | Graphics.VCENTER);
                g.drawImage(itemImages[mode][i], cursorX + (levelImage.getWidth() >> 1) + 15,
                                        cursorY,  Graphics.HCENTER | Graphics.VCENTER);
               }
            }
            else {
              g.drawImage(itemImages[mode][i], cursorX, cursorY,  Graphics.HCENTER | Graphics.VCENTER);
            }
            cursorY += itemSpacing;
        }

        // The clip goes back to the full screen so the arrows, which sit beyond the box edges, are
        // not cut off.
        g.setClip(originX - (super.app.coords.screenWidth >> 1),
                  originY - (super.app.coords.screenHeight >> 1),
                  super.app.coords.screenWidth,
                  super.app.coords.screenHeight);

        // The arrows appear only once the box has reached its full list size. cursorX still equals
        // originX after the loop.
        if (menu.halfWidth >=  super.app.coords.dialogHalfWidths [11]  &&  menu.halfHeight >= itemCount*itemSpacing>>1) {
        // Each arrow sits (selectW - arrowW) >> 1 from centre and is pushed further out by
        // cursorAnimation; its y repeats the row formula for the cursor row.
        g.drawImage(leftArrow,  cursorX  -  cursorAnimation - (selectImage.getWidth() - leftArrow.getWidth()   >> 1),
                                originY  -  ((itemCount-1)*itemSpacing>>1) + cursor*itemSpacing,
                                Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(rightArrow, cursorX  + cursorAnimation  + (selectImage.getWidth() - rightArrow.getWidth() >> 1),
                                originY  -  ((itemCount-1)*itemSpacing>>1) + cursor*itemSpacing,
                                Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public final void handleKey(int keyCode) {
        // While the overlay shows, only -6 is handled and every other key is dropped. In state 3
        // even -6 does nothing, so the screen waits for tick to report the send result.
        if (messageFlag) {
            if (keyCode == -6) {
                switch (messageState) {
                    case 2:
                    case 5:
                            // Returns to the main menu with the cursor on the first item and the
                            // dialog resized to seven rows.
                            mode         = 0;
                            cursor       = 0;
                            itemCount    = itemImages[0].length;
                            menu.animateSize (0, 0, super.app.coords.dialogHalfWidths [11], itemCount*itemSpacing>>1);
                            messageFlag  = false;
                            break;
                    case 4:
                            // From the not-sent message, -6 goes back to the purchase offer text.
                            showMessage(2);

                            break;
                }
            }
            return;
        }
        switch (keyCode) {
            case  Canvas.KEY_NUM2:
            case  -1:
                    moveCursorUp();         break;
            case  Canvas.KEY_NUM8:
            case  -2:
                    moveCursorDown();       break;
            case  Canvas.KEY_NUM6:
            // The left and right keys are matched but do nothing.
            case  -4:                               break;
            case  Canvas.KEY_NUM4:
            case  -3:
                                                    break;
            case  Canvas.KEY_NUM5:
            case  -5:
                    selectItem();
                                                    break;
            case  -6:
                    // From the locked-level picture, -6 returns to the level list. The cursor
                    // keeps its value, so it stays on the row that was chosen.
                    if (mode == 2) {
                        mode         = 1;
                        itemCount    = AppStore.unlockedLevels + 1;
                        menu.animateSize (0, 0, super.app.coords.dialogHalfWidths [11], itemCount*itemSpacing>>1);
                    }
                                                    break;
        }
    }

    // States: 2 - purchase offer, 3 - sending, 4 - not sent, 5 - sent
    private void showMessage (int msgNum) {
        messageState = msgNum;
        switch (messageState) {
            case 2:
                    // The offer text is built from the application properties Code, Short-Number
                    // and Payment-Text.
                    messageText = "Хочешь полную\nверсию игры\nотправь SMS\nс кодом\n" +
                                  super.app.getAppProperty("Code") + "\n" +
                                  "на номер\n" +
                                  super.app.getAppProperty("Short-Number") + ".\n" +
                                  "Цена услуги\n" +
                                  super.app.getAppProperty("Payment-Text") + ".";
                    break;
            case 3:
                    messageText = "\n   Отправка...   \n";
                    break;
            case 4:
                    messageText = "\n   Не отправлено   \n";
                    break;
            case 5:
                    messageText = "\n   Сообщение   \n   отправлено   \n";
                    break;
            default:
                    messageText = "";
                    break;
        }

        // This call is at once replaced by one of the calls below, which size the box to half the
        // widest text line and half the text height.
        menu.animateSize (0, 0, 40, 40);
        // The sending state passes the measured half sizes as both argument pairs, while the other
        // states pass zeros for the first pair.
        if (messageState == 3) {
            menu.animateSize    (bigFont.maxLineWidth(messageText, -1) >> 1,
                               bigFont.measureHeight(messageText, 0) >> 1,
                               bigFont.maxLineWidth(messageText, -1) >> 1,
                               bigFont.measureHeight(messageText, 0) >> 1);
        }
        else {
        menu.animateSize    (0,
                               0,
                               bigFont.maxLineWidth(messageText, -1) >> 1,
                               bigFont.measureHeight(messageText, 0) >> 1);
        }

    }

    public final void tick() {

        // The dialog animates on every tick, including during the overlay and in mode 2.
        menu.tick();
        if (messageFlag) {
            // Polls the sender on each tick, and the sending text stays until isFinished returns
            // true. A confirmed send shows state 5, a set failed flag returns to the offer, and
            // any other outcome shows not sent.
            if (smsSender.isFinished()) {
                if (smsSender.cancelAndCheckSent()) {
                    showMessage(5);
                } else {
                    if (smsSender.failed) {
                        showMessage (2);
                    } else {
                        showMessage(4);
                        }
                    }
                }
                // Skips the arrow bobbing while the overlay is up, and in mode 2, where no arrows
                // are drawn.
                return;
            }
        if (mode == 2) {
            return;
        }
        // Trace: the offset goes 2, 3, then 4 is clamped to 3 and the direction flips, so it runs
        // 3, 2, 1 down to -3 and turns the same way there.
        cursorAnimation += cursorAnimationDir;
        if (cursorAnimation > +3) {
            cursorAnimation = +3;
            cursorAnimationDir = -cursorAnimationDir;
        }
        if (cursorAnimation < -3) {
            cursorAnimation = -3;
            cursorAnimationDir = -cursorAnimationDir;
        }
    }

    /**
     * Acts on the highlighted row of the current mode. In mode 2 nothing happens, because -6 in
     * handleKey is the only way out of it.
     */
    private void selectItem() {
        switch (mode) {
            case 0:
                    switch (cursor) {
                        case 0:
                                mode         = 1;
                                // The cursor starts on the highest unlocked level: with
                                // unlockedLevels 3 there are 4 rows, and the cursor lands on row
                                // 3, which is level 3.
                                cursor       = AppStore.unlockedLevels;
                                itemCount    = AppStore.unlockedLevels + 1;
                                menu.animateSize (0, 0, super.app.coords.dialogHalfWidths [11], itemCount*itemSpacing>>1);
                                break;
                        case 1:
                                messageFlag  = true;
                                // The noSMS property is parsed as an integer. A nonzero value only
                                // shows the offer text. Zero shows the sending text and starts an
                                // SMS to Short-Number with Code, and tick picks up the result.
                                if (Integer.valueOf(super.app.getAppProperty("noSMS")).intValue() != 0) {
                                    showMessage(2);
                                } else {
                                    showMessage(3);
                                    smsSender.send(super.app.getAppProperty("Short-Number"), super.app.getAppProperty("Code"));
                                }
                                break;
                        // Rows 2 to 6 each post a fixed code to app.message and leave the screen
                        // state as it is.
                        case 2:
                                super.app.message.post(10);
                                break;
                        case 3:
                                super.app.message.post(7);
                                break;
                        case 4:
                                super.app.message.post(9);
                                break;
                        case 5:
                                super.app.message.post(8);
                                break;
                        case 6:
                                super.app.message.post(1);
                                break;
                    }

                    break;
            case 1:
                    switch (cursor) {
                        case 0:
                                mode         = 0;
                                cursor       = 0;
                                itemCount    = itemImages[0].length;
                                menu.animateSize (0, 0, super.app.coords.dialogHalfWidths [11], itemCount*itemSpacing>>1);
                                break;
                        default:
                                    // Levels 1 to 7 post code 6 with the level number as the
                                    // value.
                                    if (cursor < 8) {
                                        super.app.message.postWithValue(6, cursor);

                                    } else {
                                        // The last level opens only after all seven others are completed
                                        int doneCount = 0;
                                        // Uses the same completion test as the ribbon in
                                        // drawScreen. When fewer than seven levels pass, mode 2
                                        // shows the picture instead, and cursor and itemCount are
                                        // kept for the way back.
                                        for (int i = 0; i < 7; i++) {
                                            if (AppStore.levelScores[i] <= 0 ||
                                                AppStore.levelScores[i] > super.app.coords.parSeconds[i]) {
                                                 continue;
                                            } else {
                                                    doneCount++;
                                                    }
                                        }
                                        if (doneCount == 7) {
                                            super.app.message.postWithValue(6, cursor);
                                        } else {
                                            mode = 2;
                                            menu.animateSize(0, 0, winCupsImage.getWidth() >> 1,winCupsImage.getHeight() >> 1);
                                            }
                                    }
                    }
                    break;
        }
    }

    /**
     * Wraps from the first row to the last: with 7 rows, moving up from 0 gives 6.
     */
    private void moveCursorUp() {
        cursor--;
        if (cursor < 0) {
            cursor = itemCount-1;
        }
    }

    /**
     * Wraps from the last row back to row 0.
     */
    private void moveCursorDown() {
        cursor++;
        if (cursor >= itemCount) {
            cursor = 0;
        }
    }

}
