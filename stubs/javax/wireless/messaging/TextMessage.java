/*
 * Stand-in for the Wireless Messaging API (JSR 120), which no reachable registry serves and
 * MicroEmulator lacks: only what SmsSender calls.
 */
package javax.wireless.messaging;

/**
 * No getPayloadText, unlike JSR 120.
 */
public interface TextMessage extends Message {
    void setPayloadText(String text);
}
