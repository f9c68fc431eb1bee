// Stand-in for the server's org.bukkit.event.Event: base of every event.
package org.bukkit.event;

public abstract class Event {
}
