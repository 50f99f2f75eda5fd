// Paper 1.12.2 API stand-in
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    String getName();
    boolean hasPermission(String name);
    boolean isOp();
    void setOp(boolean value);
}
