// Stand-in for the host's chat component: plain text.
package net.minecraft.network.chat;

public record IChatBaseComponent(String text) {
}
