// Stand-in for the server's org.bukkit.plugin.SimplePluginManager: loads the plugin, fires events, runs commands.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, loads a plugin from the class path rather than a jar, enables it at once, and
 * also runs commands, which Bukkit leaves to its command map.
 */
public final class SimplePluginManager implements PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    public SimplePluginManager() {
    }

    /** Reads plugin.yml from the class path, creates its main class, sets it up, calls onLoad then onEnable. */
    public JavaPlugin loadPlugin(File dataFolder) {
        // Bukkit's loadPlugin neither calls onLoad nor enables the plugin; its server does both
        // later.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = SimplePluginManager.class.getClassLoader();
        }
        PluginDescriptionFile description;
        InputStream in = loader.getResourceAsStream("plugin.yml");
        if (in == null) {
            throw new IllegalStateException("No plugin.yml on the class path");
        }
        try {
            try {
                description = new PluginDescriptionFile(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read plugin.yml", e);
        }
        JavaPlugin plugin;
        try {
            Class<? extends JavaPlugin> main = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class);
            plugin = main.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + description.getMain(), e);
        }
        plugin.setUp(description, dataFolder);
        plugins.add(plugin);
        plugin.onLoad();
        plugin.setEnabled(true);
        return plugin;
    }

    /** Calls onDisable of each plugin (last loaded first), drops its listeners and tasks, and forgets it. */
    public void disablePlugins() {
        List<JavaPlugin> list = new ArrayList<JavaPlugin>(plugins);
        Collections.reverse(list);
        for (JavaPlugin plugin : list) {
            try {
                plugin.setEnabled(false);
            } finally {
                for (Iterator<Handler> it = handlers.iterator(); it.hasNext();) {
                    if (it.next().plugin == plugin) {
                        it.remove();
                    }
                }
                if (Bukkit.getServer() != null && Bukkit.getScheduler() != null) {
                    Bukkit.getScheduler().cancelTasks(plugin);
                }
                plugins.remove(plugin);
            }
        }
    }

    /** Runs a command line (a leading '/' is dropped): true when a plugin command of that name or alias exists. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Bukkit offers this on its server and command map, not on the plugin manager.
        String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
        String[] parts = line.split(" ");
        String label = parts[0].toLowerCase(Locale.ROOT);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                command.execute(sender, label, args);
                return true;
            }
        }
        return false;
    }

    /** Every @EventHandler method, static or not, whose one parameter type is an instance of the event. */
    public void registerEvents(Listener listener, Plugin plugin) {
        Set<Method> methods = new LinkedHashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        List<Method> sorted = new ArrayList<Method>(methods);
        // Handlers run in method-name order; Bukkit orders them by EventPriority and honours
        // ignoreCancelled.
        Collections.sort(sorted, new Comparator<Method>() {
            public int compare(Method a, Method b) {
                int byName = a.getName().compareTo(b.getName());
                return byName != 0 ? byName : a.toString().compareTo(b.toString());
            }
        });
        for (Method method : sorted) {
            if (method.getAnnotation(EventHandler.class) == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                System.err.println(plugin + " has an invalid @EventHandler: " + method);
                continue;
            }
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method, params[0]));
        }
    }

    /** Exceptions thrown by a handler propagate to the caller. */
    public void callEvent(Event event) {
        // Bukkit logs a failing handler and goes on to the rest; here the first failure ends the
        // call.
        for (Handler handler : new ArrayList<Handler>(handlers)) {
            if (handler.type.isInstance(event)) {
                try {
                    handler.method.invoke(Modifier.isStatic(handler.method.getModifiers()) ? null : handler.listener, event);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new RuntimeException(cause);
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final Class<?> type;

        Handler(Plugin plugin, Listener listener, Method method, Class<?> type) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.type = type;
        }
    }
}
