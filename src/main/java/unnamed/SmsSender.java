/*
 * Sends one text message on a worker thread. send stores the target and text, clears the flags and
 * starts run, which always sets finished after trying to close the connection. The caller polls
 * isFinished, which reports finished once and clears it, then calls cancelAndCheckSent, which
 * interrupts a live worker and reads and clears sent. send must be called first, because that
 * method reads the worker.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {
   private String address = "";
   private String payload = "";
   private Thread worker = null;
   /**
    * These flags are volatile because the worker thread writes them and the caller's thread reads
    * them.
    */
   private volatile boolean sent = false;
   private volatile boolean finished = false;
   public volatile boolean failed = false;

   public final void send(String number, String text) {
      this.address = "sms://" + number;
      this.payload = text;
      this.sent = false;
      this.finished = false;
      // failed is set only when sending is not permitted; a normal send or another error leaves it
      // false.
      this.failed = false;
      this.worker = new Thread(this);
      this.worker.start();
   }

   public final boolean isFinished() {
      boolean result = this.finished;
      this.finished = false;
      return result;
   }

   public final boolean cancelAndCheckSent() {
      if (this.worker.isAlive()) {
         this.worker.interrupt();
      }

      boolean result = this.sent;
      this.sent = false;
      return result;
   }

   public final void run() {
      MessageConnection connection = null;

      try {
         connection = (MessageConnection)Connector.open(this.address);
         TextMessage message = (TextMessage)connection.newMessage("text");
         message.setPayloadText(this.payload);
         connection.send(message);
         this.sent = true;
      } catch (SecurityException e) {
         // sending was not permitted
         this.sent = false;
         this.failed = true;
         return;
      } catch (Exception e) {
         this.sent = false;
         this.failed = false;
         return;
      } finally {
         // Close errors are ignored, so finished is still set.
         if (connection != null) {
            try {
               connection.close();
            } catch (Exception e) {
            }
         }

         this.finished = true;
      }

   }
}
