/*
 * Lookup table from each ChatMessageInfo.ChatMessageType constant's ordinal to a fixed case number
 * from 1 to 11. It is filled once when the class loads, so a switch on a message type can branch
 * on a stable small int rather than on the ordinal itself.
 */
package o;

import net.dalnevex.client.android.models.ChatMessageInfo;

class removeAngle$6 {
    /**
     * The table is sized from values().length, so every ordinal indexes within range; a slot that
     * is never filled stays 0, which matches none of the case numbers.
     */
    static final int[] $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType = new int[ChatMessageInfo.ChatMessageType.values().length];

    static {
        // Each constant gets its own try because a constant absent from the loaded enum raises
        // NoSuchFieldError, and that must skip only its own slot; for example, if TEXT has ordinal
        // 0, slot 0 holds 1 and a switch on TEXT takes case 1.
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.CONTACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.DOCUMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.IMAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.GPS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.GROUP_CHAT_SERVICE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // SOCIALIZER gets case 11, the highest number the table holds.
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.SOCIALIZER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
    }
}
