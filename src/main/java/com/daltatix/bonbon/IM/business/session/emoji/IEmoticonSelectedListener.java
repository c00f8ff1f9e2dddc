package com.daltatix.bonbon.IM.business.session.emoji;

public interface IEmoticonSelectedListener {
    /** The emoji text, or "/DEL" for the delete cell. */
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName, String uri);

    void onStickerLongSelected(String categoryName, String stickerName, String uri);
}
