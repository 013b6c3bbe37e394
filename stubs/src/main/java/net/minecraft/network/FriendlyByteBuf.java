// Stand-in for Minecraft's FriendlyByteBuf over real bytes: only what the waystonefuel mod calls.
package net.minecraft.network;

import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    /**
     * Fixed at 64 KiB, unlike Minecraft's growing Netty buffer.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int reader;

    public void writeInt(int value) { bytes.putInt(value); }

    public int readInt() {
        reader += 4;
        return bytes.getInt(reader - 4);
    }

    public void m_130064_(BlockPos pos) { bytes.putLong(pos.m_121878_()); }

    public BlockPos m_130135_() {
        reader += 8;
        return BlockPos.of(bytes.getLong(reader - 8));
    }

    public void writeUtf(String text) {
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        // Length is a four-byte int, where Minecraft writes a VarInt and caps strings at 32767
        // characters.
        writeInt(utf.length);
        bytes.put(utf);
    }

    public String readUtf() {
        int length = readInt();
        reader += length;
        return new String(bytes.array(), reader - length, length, StandardCharsets.UTF_8);
    }

    public void m_130085_(ResourceLocation id) { writeUtf(id.toString()); }

    public ResourceLocation m_130281_() { return new ResourceLocation(readUtf()); }

    public void m_130083_(Component component) { writeUtf(((MutableComponent) component).toJson().toString()); }

    public Component m_130238_() { return MutableComponent.fromJson(JsonParser.parseString(readUtf()).getAsJsonObject()); }
}
