// Stand-in for the Bukkit API: the chat colours the parts use, each written as the section sign and its code.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), YELLOW('e'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), GRAY('7'), ITALIC('o'), AQUA('b'), DARK_RED('4');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
