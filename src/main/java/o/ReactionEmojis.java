/*
 * Holds six emoji strings in an unmodifiable list. add, remove or set on it throws
 * UnsupportedOperationException, so a caller that needs a different set must copy it first.
 */
package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The quick reactions offered above a message's actions (MessageActionsBottomSheetDialogFragment).
 */
public final class ReactionEmojis {

    /** Thumbs up, red heart, face with tears of joy, face with open mouth, crying face, folded hands. */
    public static final List<String> emojis = Collections.unmodifiableList(Arrays.asList(
            "\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDE4F"));

    private ReactionEmojis() {
    }
}
