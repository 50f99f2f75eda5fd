// Paper 1.12.2 API stand-in
package org.bukkit;

public enum ChatColor {
    /**
     * Only three of Bukkit's colors.
     */
    AQUA('b'), RED('c'), GOLD('6');
    private final char code;
    ChatColor(char code) { this.code = code; }
    @Override
    public String toString() { return "\u00A7" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] b = textToTranslate.toCharArray();
        for (int i = 0; i < b.length - 1; i++) {
            if (b[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(b[i + 1]) > -1) {
                b[i] = '\u00A7';
                b[i + 1] = Character.toLowerCase(b[i + 1]);
            }
        }
        return new String(b);
    }
}
