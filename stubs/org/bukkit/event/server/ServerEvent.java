// Stand-in for the server's org.bukkit.event.server.ServerEvent: an event about the server.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public abstract class ServerEvent extends Event {
}
