/*
 * Holds one server information message, either an alert with title, text and buttons or a web
 * page, plus its display state. needToShow starts true and is cleared by callers once the message
 * is shown; the time it was shown is recorded separately, in milliseconds. Button bundles a title,
 * an optional URL and a type that says whether the button opens the URL or cancels.
 */
package net.dalnevex.client.android.models;

import java.util.ArrayList;

/**
 * An information message from the server shown to the user once: an alert (title, text, buttons) or a web page.
 */
public class InfoMessage {

    public enum Type {
        ALERT, WEB_VIEW
    }

    /**
     * A button of an alert; its text is its title.
     */
    public static class Button {

        public enum Type {
            OPEN_URL, CANCEL
        }

        private final String title;
        private final String url;
        private final Type type;

        public Button(String title, String url, Type type) {
            this.title = title;
            this.url = url;
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        /** Obfuscated name of {@link #getType()} used by callers. */
        public Type onTransact() {
            return getType();
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            // The title has no getter; toString is the only way it leaves the object.
            return title;
        }
    }

    private final long id;
    private final Type type;
    private final String title;
    private final String message;
    private final ArrayList<Button> buttons;
    /**
     * True for a new message, so it stays pending until setNeedToShow(false) is called.
     */
    private boolean needToShow = true;
    private long lastInfoMessageShownTimeStamp;

    public InfoMessage(long id, Type type, String title, String message, ArrayList<Button> buttons) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.message = message;
        // A null list becomes an empty one, so getButtons never returns null; a non-null list is
        // kept as given, so the caller's later changes appear here.
        this.buttons = buttons != null ? buttons : new ArrayList<>();
    }

    public long getId() {
        return id;
    }

    /** Obfuscated name of {@link #getId()} used by callers. */
    public long onTransact() {
        return getId();
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** The text of an alert, or the address of the web page. */
    public String getMessage() {
        return message;
    }

    public ArrayList<Button> getButtons() {
        return buttons;
    }

    /** Obfuscated name of {@link #getButtons()} used by callers. */
    public ArrayList<Button> asBinder() {
        return getButtons();
    }

    public boolean isNeedToShow() {
        return needToShow;
    }

    /** Obfuscated name of {@link #isNeedToShow()} used by callers. */
    public boolean INotificationSideChannel$Stub$Proxy() {
        return isNeedToShow();
    }

    public void setNeedToShow(boolean needToShow) {
        this.needToShow = needToShow;
    }

    /** Obfuscated name of {@link #setNeedToShow(boolean)} used by callers. */
    public void INotificationSideChannel(boolean needToShow) {
        setNeedToShow(needToShow);
    }

    /** Records that the message was shown now. */
    public void updateLastInfoMessageShownTimeStamp() {
        // Milliseconds since the epoch.
        lastInfoMessageShownTimeStamp = System.currentTimeMillis();
    }
}
