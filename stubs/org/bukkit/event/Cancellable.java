// Stand-in for the server's org.bukkit.event.Cancellable: an event that can be cancelled.
package org.bukkit.event;

public interface Cancellable {
}
