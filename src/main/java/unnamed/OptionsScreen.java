/*
 * Runs the options dialog: a two-item list for sound and for resetting progress, where each item
 * leads to a yes/no confirmation. State 0 is the list, 1 the sound confirmation and 2 the reset
 * confirmation. handleKey moves between them, tick bobs the list arrows, and drawScreen picks the
 * header, body and softkey images by state. loadImages must reach step 15 after step 12, because
 * the arrow offset compares the widths of the sound and reset labels. Confirming sound flips
 * soundEnabled only in memory, while confirming reset restores the defaults and saves them.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mainpackage.AppStore;
import mainpackage.Application;

public final class OptionsScreen extends BaseScreen {
 
            private        DialogBox         menu          = null;
            private        Image             titleImage    = null;
            private        Image             menuIcon      = null;
            private        Image             yesImage      = null;
            private        Image             noImage       = null;
            private        Image             soundImage    = null;
            private        Image             optionsImage  = null;
            private        Image             resetImage    = null;
            private        Image             eraseImage    = null;
            private        Image             turnOnImage   = null;
            private        Image             turnOffImage  = null;
            private        Image             leftArrow     = null;
            private        Image             rightArrow    = null;

            /**
             * 0 is the list, 1 the sound confirmation and 2 the reset confirmation; after a choice
             * it equals selection + 1.
             */
            private        int               state         = 0;
            /**
             * 0 for the sound row and 1 for the reset row.
             */
            private        int               selection     = 0;

            private        int               originX       = 0;
            private        int               originY       = 0;
            private        int               panelWidth    = 0;
            private        int               panelHeight   = 0;

            private        int               bobOffset     = 0;
            private        int               bobDirection  = 1;
            /**
             * Sets the bobbing range to -3 through +3 pixels.
             */
            private        int               bobAmplitude  = 3;
            /**
             * Horizontal distance from the centre to each arrow, set in loadImages step 15.
             */
            private        int               xOffset;

    public OptionsScreen (Application application) {
        super(application);

        originX     = super.app.coords.centerX;
        originY     = super.app.coords.centerY;

        panelWidth  = super.app.coords.screenWidth;
        panelHeight = super.app.coords.screenHeight;
    }

    /**
     * Only steps 2, 4, 6, 8, 10, 12, 13 and 15 load anything; other numbers do nothing.
     */
    public final void loadImages(int num) throws Exception {
        switch (num) {
            case  2:
                        menu         = new DialogBox();
                        menu.init();
                        // The box size comes from slot 12 of the coords tables and is set once
                        // here, not per state.
                        menu.animateSize (0, 0, super.app.coords.dialogHalfWidths [12], super.app.coords.dialogHalfHeights [12]);
                        menu.setFlow   (super.app.coords.dialogStepWidths  [12], super.app.coords.dialogStepHeights  [12]);
                        break;
            case  4:
                        leftArrow    = Image.createImage("/buttons/left.png");
                        rightArrow   = Image.createImage("/buttons/right.png");
                        break;
            case  6:
                        menuIcon     = Image.createImage("/controls/menu.png");
                        yesImage     = Image.createImage("/controls/yes.png");
                        break;
            case  8:
                        noImage      = Image.createImage("/controls/no.png");
                        turnOnImage  = Image.createImage("/text/turnon.png");
                        break;
            case  10:
                        turnOffImage  = Image.createImage("/text/turnoff.png");
                        eraseImage    = Image.createImage("/text/erase.png");
                        break;
            case  12:
                        resetImage    = Image.createImage("/text/reset.png");
                        optionsImage  = Image.createImage("/text/options.png");
                        break;
            case  13:
                        titleImage   = Image.createImage("/othertext/title.png");
                        break;
            case  15:
                        // Example: labels 60 and 48 px wide give 60 >> 1 = 30, plus 10, so the
                        // offset is 40.
                        soundImage    = Image.createImage("/text/sound.png");
                            // Arrows sit just outside the wider of the two item labels
                            xOffset       =
                            (
                                    (
                                            soundImage.getWidth() > resetImage.getWidth() ?
                                            soundImage :
                                            resetImage
                                    )
                                    .getWidth() >> 1
                            ) + 10;
                        break;
            default:
                    break;
        }
    }

    /**
     * Calls release on menu, so loadImages step 2 must have run first. Nulling app leaves the
     * screen unusable afterwards.
     */
    public final void releaseImages() {
        titleImage     = null;
        menu.release(); menu = null;
        menuIcon       = null;
        yesImage       = null;
        noImage        = null;
        soundImage     = null;
        optionsImage   = null;
        resetImage     = null;
        eraseImage     = null;
        turnOnImage    = null;
        turnOffImage   = null;
        leftArrow      = null;
        rightArrow     = null;
        super.app      = null;
    }

    /**
     * The state blocks are checked in the order 0, 1, 2 without else, so later blocks also see a
     * key that changed the state. A -5 that enters state 1 or 2 matches none of their keys. A
     * return to 0 is not handled twice, because the state 0 block is checked first.
     */
    public final void handleKey(int keyCode) {
        if (state == 0) {
            if (keyCode == Canvas.KEY_NUM2 || keyCode == Canvas.KEY_NUM8 ||
                                 keyCode == -2 || keyCode == -1) {
                // Either up or down toggles the row, since with two rows both directions reach the
                // other one.
                selection = (selection + 1) % 2;
            }
            if (keyCode == -7) {

                // In the list state, -7 posts code 4 and leaves state unchanged.
                super.app.message.post(4);

            }
            if (keyCode == Canvas.KEY_NUM5 || keyCode == -5) {
                // menu.stop is called on every state change, both when a confirmation is entered
                // and when it is left.
                menu.stop();
                state = selection + 1;
            }
        }
        if (state == 1) {
            if (keyCode == -7) {
                menu.stop();
                state = 0;
            }
            if (keyCode == -6) {
                // Flips between 0 and 1. AppStore.save does not write this field, so the value
                // lasts only as long as this AppStore instance.
                super.app.store.soundEnabled = (super.app.store.soundEnabled + 1) % 2;
                menu.stop();
                state = 0;
            }
        }
        if (state == 2) {
            if (keyCode == -7) {
                menu.stop();
                state = 0;
            }
            if (keyCode == -6) {
                // Resets the static progress and writes it straight away, so the reset also holds
                // after a restart.
                AppStore.resetDefaults();
                super.app.store.save();
                menu.stop();
                state = 0;
            }
        }
    }

    /**
     * The dialog animates in every state; the arrows bob only in the list state, one pixel per
     * tick.
     */
    public final void tick() {
        menu.tick();
        if (state == 0) {
            bobOffset += bobDirection;
            if (bobOffset > +bobAmplitude) {
                bobOffset = +bobAmplitude;
                bobDirection = -bobDirection;
            }
            if (bobOffset < -bobAmplitude) {
                bobOffset = -bobAmplitude;
                bobDirection = -bobDirection;
            }
        }
    }

    public final void drawScreen(Graphics g) {

        g.drawImage(titleImage, originX, originY, Graphics.HCENTER | Graphics.VCENTER);

        menu.drawFlowAnchored(g, originX, originY, 22);
        if (state == 0) {
            // The list state shows the menu image at the right softkey position. The confirmations
            // show yes on the left and no on the right, matching -6 to confirm and -7 to cancel.
            g.drawImage(menuIcon, originX + ((panelWidth >> 1) - super.app.coords.softkeyInset),
                                  originY + ((panelHeight - menuIcon.getHeight()) >> 1),
                                  Graphics.HCENTER | Graphics.VCENTER);
        }
        else {
            g.drawImage(yesImage, originX -  ( (panelWidth >> 1) - super.app.coords.softkeyInset),
                                  originY + ((panelHeight - yesImage.getHeight()) >> 1),
                                  Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(noImage,  originX + ((panelWidth >> 1) - super.app.coords.softkeyInset),
                                  originY + ((panelHeight -  noImage.getHeight()) >> 1),
                                  Graphics.HCENTER | Graphics.VCENTER);
        }
        // The header clip runs from the top of the box to 20 px short of its bottom, and the
        // header label is top-anchored at the top of the box.
        g.setClip(originX - menu.halfWidth - 4, originY - menu.halfHeight,  (menu.halfWidth << 1) + 8, (menu.halfHeight << 1) - 20);
        if (state == 0) {
            g.drawImage(optionsImage, originX, originY - menu.halfHeight,
                        Graphics.HCENTER | Graphics.TOP);
        }
        if (state == 1) {
            g.drawImage(soundImage,   originX, originY - menu.halfHeight,
                        Graphics.HCENTER | Graphics.TOP);
        }
        if (state == 2) {
            g.drawImage(resetImage,   originX, originY - menu.halfHeight, Graphics.HCENTER | Graphics.TOP);
        }

        // The body clip starts 20 px below the top of the box, so the body images do not spill
        // into the header band.
        g.setClip(originX - menu.halfWidth - 4, originY - menu.halfHeight + 20, (menu.halfWidth << 1) + 8, (menu.halfHeight << 1) - 20);
        if (state == 0) {
            g.drawImage(soundImage, originX,                 originY     , Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(resetImage, originX,                 originY + 25, Graphics.HCENTER | Graphics.VCENTER);
            // The arrows mark the selected row at originY + 25 * selection and move inward
            // together as bobOffset rises.
            g.drawImage(rightArrow, originX + xOffset - bobOffset,  originY + 25 * selection, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(leftArrow, originX - xOffset + bobOffset,  originY + 25 * selection, Graphics.HCENTER | Graphics.VCENTER);


        }
        if (state == 1) {
            // Shows turn-on while sound is 0 and turn-off otherwise, so the prompt offers the
            // opposite of the current value.
            g.drawImage(super.app.store.soundEnabled == 0  ?
                        turnOnImage                        :
                        turnOffImage, originX, originY + 13, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (state == 2) {
            g.drawImage(eraseImage, originX, originY + 12, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
