/*
 * Static logging façade that tags each message with an slf4j Level and routes it one of two ways.
 * When the static logger field is set, messages go to emptyScatterMap: ERROR through its
 * onTransact with a Throwable, every other level through asBinder. Otherwise the level picks a
 * method on the given interpolatePathDataNode. Each public method fixes the level by its name and
 * argument count, so overloads of one name can log at different levels.
 */
package o;

import org.slf4j.event.Level;

public final class loadedCapacity {
    private static emptyScatterMap logger;

    /**
     * asBinder logs at TRACE with one argument but at DEBUG with two.
     */
    public static void asBinder(interpolatePathDataNode node, String str, Object obj) {
        log(Level.TRACE, node, str, obj);
    }

    public static void cancel(interpolatePathDataNode node, String str, Object obj, Object obj2) {
        log(Level.TRACE, node, str, obj, obj2);
    }

    public static void asInterface(interpolatePathDataNode node, String str) {
        log(Level.DEBUG, node, str);
    }

    public static void onTransact(interpolatePathDataNode node, String str, Object obj) {
        log(Level.DEBUG, node, str, obj);
    }

    public static void asBinder(interpolatePathDataNode node, String str, Object obj, Object obj2) {
        log(Level.DEBUG, node, str, obj, obj2);
    }

    /**
     * asInterface logs at INFO with two arguments, at ERROR with one and at DEBUG with none.
     * Choose the overload by the level wanted, not by the name.
     */
    public static void asInterface(interpolatePathDataNode node, String str, Object obj, Object obj2) {
        log(Level.INFO, node, str, obj, obj2);
    }

    public static void asInterface(interpolatePathDataNode node, String str, Object obj) {
        log(Level.ERROR, node, str, obj);
    }

    /**
     * No message object is built here. On the logger path, ERROR gets a fresh Exception so the
     * error call always carries a Throwable.
     */
    private static void log(Level level, interpolatePathDataNode node, String str) {
        if (logger != null) {
            if (Level.ERROR == level) {
                emptyScatterMap.onTransact(str, new Exception("Throwable missing in logger.error"));
            } else {
                emptyScatterMap.asBinder(str);
            }
        } else {
            // The node method for each level depends on arity. With no arguments, TRACE maps to
            // asInterface, DEBUG to INotificationSideChannel, INFO to cancel, WARN to onTransact
            // and ERROR to asBinder. Keep each switch in step with the node's overloads.
            switch (level) {
                case TRACE:
                    node.asInterface(str);
                    break;
                case DEBUG:
                    node.INotificationSideChannel(str);
                    break;
                case INFO:
                    node.cancel(str);
                    break;
                case WARN:
                    node.onTransact(str);
                    break;
                case ERROR:
                    node.asBinder(str);
                    break;
                default:
                    break;
            }
        }
    }

    private static void log(Level level, interpolatePathDataNode node, String str, Object obj) {
        if (logger != null) {
            // On the logger path unaryMinus.asBinder combines the format string and argument into
            // a div, which the last log overload unpacks.
            log(level, unaryMinus.asBinder(str, obj));
        } else {
            switch (level) {
                case TRACE:
                    node.INotificationSideChannel(str, obj);
                    break;
                case DEBUG:
                    node.asBinder(str, obj);
                    break;
                case INFO:
                    node.cancel(str, obj);
                    break;
                case WARN:
                    node.onTransact(str, obj);
                    break;
                case ERROR:
                    node.asInterface(str, obj);
                    break;
                default:
                    break;
            }
        }
    }

    private static void log(Level level, interpolatePathDataNode node, String str, Object obj, Object obj2) {
        if (logger != null) {
            log(level, unaryMinus.onTransact(str, obj, obj2));
        } else {
            // With two arguments the mapping shifts again, for example INFO goes to
            // INotificationSideChannel and ERROR to onTransact.
            switch (level) {
                case TRACE:
                    node.asInterface(str, obj, obj2);
                    break;
                case DEBUG:
                    node.asBinder(str, obj, obj2);
                    break;
                case INFO:
                    node.INotificationSideChannel(str, obj, obj2);
                    break;
                case WARN:
                    node.cancel(str, obj, obj2);
                    break;
                case ERROR:
                    node.onTransact(str, obj, obj2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callers reach this only when logger is set. Non-error levels fold the throwable into the
     * text: "failed" with throwable message "timeout" gives "failed Throwable: timeout". ERROR
     * passes the throwable itself, or a placeholder Throwable when the message has none.
     */
    private static void log(Level level, div message) {
        if (logger != null) {
            Throwable throwable = message.onTransact();
            String text = message.INotificationSideChannel();
            if (Level.ERROR == level) {
                if (throwable != null) {
                    emptyScatterMap.onTransact(text, throwable);
                } else {
                    emptyScatterMap.onTransact(text, new Throwable("Throwable missing in logger.error"));
                }
            } else if (throwable != null) {
                emptyScatterMap.asBinder(text + " Throwable: " + throwable.getMessage());
            } else {
                emptyScatterMap.asBinder(text);
            }
        }
    }
}
