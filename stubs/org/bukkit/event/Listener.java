// Stand-in for the server's org.bukkit.event.Listener: marker for event listeners.
package org.bukkit.event;

public interface Listener {
}
