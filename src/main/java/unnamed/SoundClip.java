/*
 * Plays one sound resource through an MMAPI Player. The constructor realizes and prefetches the
 * player and sets the volume when the player offers a volume control. The listener only sets a
 * flag at end of media, and update restarts the sound from the next caller tick.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * One sound resource played through an MMAPI Player; update restarts it once it has ended.
 */
public final class SoundClip implements PlayerListener {
   private Player player = null;
   private boolean ended = false;

   public SoundClip(String path, String type, int volume) throws Exception {
      this.player = Manager.createPlayer(this.getClass().getResourceAsStream(path), type);
      this.player.addPlayerListener(this);
      // Realizing and prefetching here keeps that work out of each play call.
      this.player.realize();
      this.player.prefetch();
      VolumeControl control = (VolumeControl)this.player.getControl("VolumeControl");
      if (control != null) {
         control.setLevel(volume);
      }
   }

   // Plays from the start.
   public final void play() {
      try {
         this.player.stop();
         // Stopping and rewinding first makes play restart the sound even while it is still
         // playing.
         this.player.setMediaTime(0);
         this.ended = false;
         this.player.start();
      } catch (MediaException e) {
      }
   }

   public final void stop() {
      try {
         this.player.stop();
      } catch (MediaException e) {
      }
   }

   // Called each tick for the background track.
   public final void update() {
      // The restart happens on the caller's thread, at the first update after the end event.
      if (this.ended) {
         this.play();
      }
   }

   public final void playerUpdate(Player player, String event, Object data) {
      if (PlayerListener.END_OF_MEDIA.equals(event)) {
         this.ended = true;
      }
   }
}
