// Stand-in for the server's org.bukkit.command.Command: a named command.
package org.bukkit.command;

public abstract class Command {
    protected String usageMessage;

    protected Command(String name) {
        this.usageMessage = "/" + name;
    }

    public void setUsage(String usage) {
        this.usageMessage = usage;
    }
}
