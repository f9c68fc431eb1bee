// Stand-in for the server's console: reads lines from standard input and runs them as CraftServer verbs.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Console {
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File(args.length > 0 ? args[0] : "server"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            run(server, line);
        }
    }

    /** "NAME: TEXT" is chat; "verb args" and "NAME verb args" call the server's method of that name. */
    public static void run(CraftServer server, String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        System.out.println("> " + line);
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            server.chat(line.substring(0, colon), line.substring(colon + 2));
            return;
        }
        List<String> words = new ArrayList<String>(Arrays.asList(line.split("\\s+")));
        if (find(words.get(0)) == null && words.size() > 1) {
            words.add(0, words.remove(1));
        }
        Method method = find(words.get(0));
        if (method == null) {
            System.out.println("unknown line: " + line);
            return;
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        try {
            for (int i = 0; i < types.length; i++) {
                String word = i + 1 < words.size() ? words.get(i + 1) : null;
                if (types[i] == int.class) {
                    values[i] = word == null ? 0 : Integer.parseInt(word);
                } else if (types[i] == double.class) {
                    values[i] = word == null ? 0 : Double.parseDouble(word);
                } else if (types[i] == boolean.class) {
                    values[i] = "right".equalsIgnoreCase(word);
                } else {
                    values[i] = word;
                }
            }
            method.invoke(server, values);
        } catch (InvocationTargetException e) {
            System.out.println("error: " + e.getCause());
        } catch (Exception e) {
            System.out.println("error: " + e);
        }
    }

    private static Method find(String verb) {
        String name = verb.equals("break") ? "breakBlock" : verb.equals("wait") ? "waitSeconds" : verb;
        for (Method method : CraftServer.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && java.lang.reflect.Modifier.isPublic(method.getModifiers())
                    && !java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }
}
