// ProtocolLib stand-in
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in that the stand-in server loads under the name ProtocolLib. */
public class ProtocolLib extends JavaPlugin {}
