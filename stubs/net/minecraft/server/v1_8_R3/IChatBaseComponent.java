// Stand-in for the server's net.minecraft.server.v1_8_R3.IChatBaseComponent: chat text and its JSON reader.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
    String getText();

    class ChatSerializer {
        /** Reads the "text" of a {"text": "..."} object (or a bare JSON string). */
        public static IChatBaseComponent a(String json) {
            if (json == null) {
                return null;
            }
            String s = json.trim();
            int at = 0;
            if (!s.startsWith("\"")) {
                int key = s.indexOf("\"text\"");
                if (key < 0) {
                    return new ChatComponentText("");
                }
                at = s.indexOf('"', s.indexOf(':', key) + 1);
                if (at < 0) {
                    return new ChatComponentText("");
                }
            }
            StringBuilder text = new StringBuilder();
            for (int i = at + 1; i < s.length() && s.charAt(i) != '"'; i++) {
                char c = s.charAt(i);
                if (c == '\\' && i + 1 < s.length()) {
                    c = s.charAt(++i);
                    if (c == 'n') {
                        c = '\n';
                    } else if (c == 'u' && i + 4 < s.length()) {
                        c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                        i += 4;
                    }
                }
                text.append(c);
            }
            return new ChatComponentText(text.toString());
        }
    }
}
