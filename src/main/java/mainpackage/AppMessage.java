package mainpackage;

/**
 * The screen-change message: a screen posts an id (and a parameter), MainCanvas handles it on the
 * game loop and clears it.
 * Ids: 1 exit, 2 START, 3 logo, 4 menu (param = menu mode), 5 title, 6 level (param = level),
 * 7 options, 8 credits, 9 help, 10 gallery.
 */
public class AppMessage {
    public volatile boolean pending = false;
    private int id = 0;
    private int param = 0;

    /**
     * A later post before the loop handles the message replaces the earlier id and param; only the
     * last one is handled.
     */
    public final void post(int id) {
        this.postWithValue(id, 0);
    }

    public final synchronized void postWithValue(int id, int param) {
        this.id = id;
        this.param = param;
        // Set last, so a reader that sees pending true finds the new id and param already stored.
        this.pending = true;
    }

    public final synchronized int getId() {
        return this.id;
    }

    public final synchronized int getParam() {
        return this.param;
    }

    public final synchronized void clear() {
        this.pending = false;
    }
}
