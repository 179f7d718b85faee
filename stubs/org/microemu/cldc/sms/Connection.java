/*
 * Stand-in for the operator's SMS billing, reached through Connector.open("sms://<number>")
 * (MicroEmulator's Connector looks up org.microemu.cldc.<protocol>.Connection). Like an operator
 * that refuses the charge, its send fails; only a test's own call to setDelivering makes it
 * deliver. It keeps the address and text it was last given.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, MessageConnection {
    private static boolean delivering = false;
    private static String lastAddress = null;
    private static String lastText = null;
    private String address = null;

    public static synchronized void setDelivering(boolean deliver) {
        delivering = deliver;
    }

    public static synchronized String lastAddress() {
        return lastAddress;
    }

    public static synchronized String lastText() {
        return lastText;
    }

    /**
     * Ignores mode and timeouts.
     */
    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        Connection connection = new Connection();
        connection.address = name;
        return connection;
    }

    /**
     * Ignores type and always gives a text message; JSR 120 throws IllegalArgumentException for an
     * unknown type.
     */
    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) throws IOException {
        synchronized (Connection.class) {
            lastAddress = this.address;
            lastText = ((Text) message).text;
            if (!delivering) {
                throw new IOException("The operator refused the charge");
            }
        }
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        private String text = null;

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
