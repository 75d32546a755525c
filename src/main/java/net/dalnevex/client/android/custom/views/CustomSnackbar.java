/*
 * Wraps a Material Snackbar so calls chain: onTransact builds it, asBinder colours its view by
 * Type and returns the same wrapper, and show displays it.
 */
package net.dalnevex.client.android.custom.views;

import android.graphics.Color;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar coloured by the kind of message.
 */
public class CustomSnackbar {

    public enum Type {INFO, SUCCESS, WARNING, ERROR}

    private final Snackbar snackbar;

    private CustomSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** A snackbar with the string over the given view, for the given Snackbar duration. */
    public static CustomSnackbar onTransact(ViewGroup parent, int textRes, int duration) {
        return new CustomSnackbar(Snackbar.make(parent, textRes, duration));
    }

    /**
     * This recolours the snackbar's root view. INFO falls to the default dark grey. A null type
     * throws NullPointerException from the switch.
     */
    public CustomSnackbar asBinder(Type type) {
        int color;
        switch (type) {
            case SUCCESS:
                color = Color.rgb(0x2e, 0x7d, 0x32);
                break;
            case WARNING:
                color = Color.rgb(0xef, 0x6c, 0x00);
                break;
            case ERROR:
                color = Color.rgb(0xc6, 0x28, 0x28);
                break;
            default:
                color = Color.DKGRAY;
        }
        snackbar.getView().setBackgroundColor(color);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}
