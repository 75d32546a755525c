/*
 * Advertises GIF, PNG and JPEG as content the keyboard may insert, then wraps the input
 * connection. Committed content first gets read permission requested when the keyboard grants it.
 * It is then forwarded to the listener set through setKeyBoardInputCallbackListener.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Text field that also accepts images (GIFs, stickers) committed by the keyboard and hands them
 * to its listener.
 */
public class ImageSupportedEditText extends AppCompatEditText {

    public interface KeyBoardInputCallbackListener {
        void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    /**
     * When this is null, committed content is still accepted but nothing receives it.
     */
    private KeyBoardInputCallbackListener keyBoardInputCallbackListener;

    public ImageSupportedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyBoardInputCallbackListener(KeyBoardInputCallbackListener listener) {
        this.keyBoardInputCallbackListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        // The MIME types are set on the EditorInfo after super has filled it, so the keyboard sees
        // them along with the rest.
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{"image/gif", "image/png", "image/jpeg"});
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo, (inputContentInfo, flags, opts) -> {
            // Permission is requested only when the keyboard flags a read grant. If the request
            // throws, returning false tells the keyboard the content was not taken.
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    return false;
                }
            }
            if (keyBoardInputCallbackListener != null) {
                keyBoardInputCallbackListener.onCommitContent(inputContentInfo, flags, opts);
            }
            // Returning true tells the keyboard the content was consumed, even when no listener is
            // set.
            return true;
        });
    }
}
