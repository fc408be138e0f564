package error;

/**
 * An unchecked failure carrying just a message.
 */
public final class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
