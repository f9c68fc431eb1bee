// Stand-in for the server's org.bukkit.material.MaterialData: a material with its data byte.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData implements Cloneable {
    private final byte data;

    /** Only the data byte is read back here. */
    public MaterialData(Material type, byte data) {
        this.data = data;
    }

    @Deprecated
    public byte getData() {
        return data;
    }
}
