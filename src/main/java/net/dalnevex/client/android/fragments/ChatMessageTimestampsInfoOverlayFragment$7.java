package net.dalnevex.client.android.fragments;

import net.dalnevex.client.android.models.ChatMessageInfo;

class ChatMessageTimestampsInfoOverlayFragment$7 {
    /**
     * Sized from values(), so every ordinal has a slot; any slot that is never assigned stays 0,
     * which matches no case number and so falls to a switch's default.
     */
    static final int[] $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType = new int[ChatMessageInfo.ChatMessageType.values().length];

    static {
        // Each assignment is wrapped on its own. If a constant is missing at runtime, its
        // NoSuchFieldError is swallowed and only that slot stays 0, while the remaining mappings
        // are still filled. Example: IMAGE's slot holds 1 and CONTACT's slot holds 7.
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.DOCUMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.GPS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.CONTACT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
