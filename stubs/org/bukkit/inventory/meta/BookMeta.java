// Paper 1.12.2 API stand-in
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
    List<String> getPages();
    int getPageCount();
}
