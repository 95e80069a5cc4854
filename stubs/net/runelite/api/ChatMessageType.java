// Stand-in for the game client host: kinds of chat message.
package net.runelite.api;

public enum ChatMessageType {
    /**
     * Only one type here; RuneLite's enum has many more.
     */
    PUBLICCHAT
}
