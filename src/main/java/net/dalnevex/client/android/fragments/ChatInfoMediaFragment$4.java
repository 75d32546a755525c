/*
 * Maps ChatMessageType ordinals to switch case numbers: IMAGE is 1, VIDEO is 2 and every other
 * type is 0. Each entry sits in its own try that catches NoSuchFieldError, so a missing enum
 * constant leaves its slot at 0 instead of failing class initialization.
 */
package net.dalnevex.client.android.fragments;

import net.dalnevex.client.android.models.ChatMessageInfo;

class ChatInfoMediaFragment$4
{
    static final int[] $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType = new int[ChatMessageInfo.ChatMessageType.values().length];
    
    static {
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.IMAGE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$net$dalnevex$client$android$models$ChatMessageInfo$ChatMessageType[ChatMessageInfo.ChatMessageType.VIDEO.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
    }
}
