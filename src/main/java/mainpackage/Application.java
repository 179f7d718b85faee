/*
 * Entry point of the MIDlet: it builds the shared helpers, loads saved progress and hands the
 * display to MainCanvas. startApp builds everything only once and loads the store before it
 * creates the canvas, so the canvas starts with the saved progress. destroyApp stops and releases
 * the canvas before releasing the sprites in coords. It then nulls the helpers and calls
 * notifyDestroyed.
 */
package mainpackage;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.MainCanvas;

public class Application extends MIDlet implements CommandListener {


            public static final Command CMD_EXIT  = new Command("Exit", Command.EXIT, 1);

    private        Display           display     = null;
    private        MainCanvas        gameScreen  = null;
    public         AppCoords         coords      = null;
    public         AppStore          store       = null;
    public         AppMessage        message     = null;
    /**
     * Set after the first startApp, so a resume after pauseApp neither rebuilds the screens nor
     * reloads progress.
     */
    private        boolean           started;

    /**
     * Shows a modal alert that stays until the user picks Exit, which commandAction turns into
     * destroyApp.
     */
    public void errorMsg(String text) {
        Alert alert = new Alert("ERROR MESSAGE", text, null, null);
              alert.setTimeout(Alert.FOREVER);
              alert.addCommand(CMD_EXIT);
              alert.setCommandListener(this);
        Display.getDisplay(this).setCurrent(alert);
    }

    public void commandAction(Command cmd, Displayable d) {
        if (cmd == CMD_EXIT) {
	         destroyApp(false);
        }
    }

    public Application() {
            started = false;
    }

    public void startApp() {
        if (!started) {
                        message         = new AppMessage();
                        coords          = new AppCoords();
                        store           = new AppStore();
                        store.load();
                        display         = Display.getDisplay(this);
                        gameScreen      = new MainCanvas(this);

                        display.setCurrent(gameScreen);
                        gameScreen.start();
                        started         = true;
                        display.setCurrent(gameScreen);
        }
    }

    public void pauseApp() { }

    public void destroyApp(boolean unconditional) {
                gameScreen.stop();
                gameScreen.releaseAll();

                gameScreen = null;
                display    = null;
                coords.releaseSprites();
                coords     = null;
                store      = null;
                message    = null;
                notifyDestroyed();
    }
}
