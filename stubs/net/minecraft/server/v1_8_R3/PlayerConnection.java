// Stand-in for the server's net.minecraft.server.v1_8_R3.PlayerConnection: keeps the client's view that packets build.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * The server's class keeps no copy of what the client sees. The title, the objective, score and
 * slot maps, and the getters that read them exist only in this stub.
 */
public class PlayerConnection implements PacketListener {
    public final EntityPlayer player;
    private String title;
    private String subtitle;
    private final Map<String, String> objectives = new LinkedHashMap<String, String>();
    private final Map<String, Map<String, Integer>> scores = new HashMap<String, Map<String, Integer>>();
    private final Map<Integer, String> slots = new HashMap<Integer, String>();

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendPacket(Packet packet) {
        // The server queues the packet for the network. This stub instead applies the packet at
        // once to the view kept here, so the getters see it right after the call.
        packet.a(this);
    }

    /** The last title shown, or null. */
    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The display name of the objective on the sidebar, or null when none shows. */
    public String getSidebarTitle() {
        String name = slots.get(1);
        return name == null ? null : objectives.get(name);
    }

    /** The sidebar's entries top to bottom (score descending, as the client shows at most 15). */
    public List<String> getSidebar() {
        String name = slots.get(1);
        if (name == null || !scores.containsKey(name)) {
            return new ArrayList<String>();
        }
        final Map<String, Integer> shown = scores.get(name);
        List<String> lines = new ArrayList<String>(shown.keySet());
        Collections.sort(lines, new Comparator<String>() {
            @Override
            public int compare(String x, String y) {
                int byScore = shown.get(y).compareTo(shown.get(x));
                return byScore != 0 ? byScore : x.compareTo(y);
            }
        });
        return lines.size() > 15 ? new ArrayList<String>(lines.subList(0, 15)) : lines;
    }

    void title(PacketPlayOutTitle.EnumTitleAction action, String text) {
        switch (action) {
            case TITLE:
                title = text;
                break;
            case SUBTITLE:
                subtitle = text;
                break;
            case TIMES:
                // Sent last by a title call: one line per title shown.
                if (title != null) {
                    CraftServer.get().print("[" + player.bukkitPlayer.getName() + " title] " + title + " / "
                            + (subtitle == null ? "" : subtitle));
                }
        }
    }

    void objective(String name, String displayName, int mode) {
        if (mode == 0) {
            objectives.put(name, displayName);
            scores.put(name, new HashMap<String, Integer>());
        } else if (mode == 1) {
            objectives.remove(name);
            scores.remove(name);
            slots.values().removeAll(Collections.singleton(name));
        } else if (mode == 2 && objectives.containsKey(name)) {
            objectives.put(name, displayName);
        }
    }

    void displayObjective(int position, String name) {
        if (name == null || !objectives.containsKey(name)) {
            slots.remove(position);
        } else {
            slots.put(position, name);
        }
    }

    void score(String entry, String objective, int score, PacketPlayOutScoreboardScore.EnumScoreboardAction action) {
        if (action == PacketPlayOutScoreboardScore.EnumScoreboardAction.CHANGE) {
            if (scores.containsKey(objective)) {
                scores.get(objective).put(entry, score);
            }
        } else if (objective == null || objective.isEmpty()) {
            for (Map<String, Integer> byEntry : scores.values()) {
                byEntry.remove(entry);
            }
        } else if (scores.containsKey(objective)) {
            scores.get(objective).remove(entry);
        }
    }
}
