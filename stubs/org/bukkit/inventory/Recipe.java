// Stand-in for the server's org.bukkit.inventory.Recipe: a crafting recipe.
package org.bukkit.inventory;

public interface Recipe {
}
