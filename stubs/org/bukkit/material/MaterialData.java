// Stand-in for the server's org.bukkit.material.MaterialData: a material with its data byte.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData implements Cloneable {
    private final Material type;
    private byte data;

    public MaterialData(Material type) {
        this(type, (byte) 0);
    }

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Deprecated
    public MaterialData(int type) {
        this(Material.getMaterial(type));
    }

    @Deprecated
    public MaterialData(int type, byte data) {
        this(Material.getMaterial(type), data);
    }

    @Deprecated
    public byte getData() {
        return data;
    }

    @Deprecated
    public void setData(byte data) {
        this.data = data;
    }

    public Material getItemType() {
        return type;
    }

    @Deprecated
    public int getItemTypeId() {
        return type.getId();
    }

    public org.bukkit.inventory.ItemStack toItemStack(int amount) {
        return new org.bukkit.inventory.ItemStack(type, amount, data);
    }

    @Override
    public MaterialData clone() {
        return new MaterialData(type, data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaterialData && ((MaterialData) o).type == type && ((MaterialData) o).data == data;
    }

    @Override
    public int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31 + data;
    }

    @Override
    public String toString() {
        return type + "(" + data + ")";
    }
}
